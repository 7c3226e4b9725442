/*
 * Bundles a target and four extra values into one object that implements o_2, jl.c_2,
 * Continuation, ProductDetailsResponseListener and NonNullConsumer; each callback casts the stored
 * slots to the types its delegate needs. The a, apply, onProductDetailsResponse and then methods
 * pass their argument, together with the stored slots, to an AdLoader, InAppMessageStreamManager,
 * y_2 or ConfigFetchHandler method. accept does its own work: it takes an Either whose right side
 * holds an error and whose left side holds a result, builds a VAST video player model or
 * presenter, and passes the outcome to a stored consumer. Only accept reads the opcode.
 */
package callbacks;

import ai.m_2;
import ai.t_2;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.elvovia.ad.AdLoader;
import com.elvovia.ad.internal.ad.d_2;
import com.elvovia.ad.internal.context.o_2;
import com.elvovia.ad.internal.s_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.dortalor.sdk.ik_sdk.billing.i0_2;
import com.dortalor.sdk.ik_sdk.billing.y_2;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.VideoViewResizeManager;
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException;
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class MultiCallback implements o_2, jl.c_2, Continuation, ProductDetailsResponseListener, NonNullConsumer {

    // Selects which branch accept() runs.
    public final int opcode;
    /**
     * The target and the four slots change meaning per callback. In accept's opcode 4 branch,
     * extraTwo holds the player config and extraThree the consumer, while the default branch reads
     * the consumer from extraTwo and the VideoSettings from extraThree, so construction must
     * follow the branch that will run.
     */
    public final Object target;
    public final Object data;
    public final Object extraOne;
    public final Object extraTwo;
    public final Object extraThree;

    public MultiCallback(Object target, Object data, Object extraOne, Object extraTwo, Object extraThree, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.data = data;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
    }

    /**
     * Passes the loaded s_2 as the last argument, after the four stored values; the AdLoader.a
     * overload reached here takes the result at the end, not first.
     */
    @Override
    public final void a(final s_2 loadResult) {
        ((AdLoader)this.target).a((d_2)this.data, (com.elvovia.ad.internal.context.f_2)this.extraOne, (com.elvovia.ad.internal.context.e_2)this.extraTwo, (com.elvovia.ad.h_2)this.extraThree, loadResult);
    }

    @Override
    public final void accept(final Object o) {
        // Opcode 4 builds a presenter, and every other opcode, such as 0 or 5, builds the player
        // model.
        switch (this.opcode) {
            case 4:
                {
                    final m_2 presenterFactory = (m_2) this.target;
                    final Logger logger = (Logger) this.data;
                    final VastScenario vastScenario = (VastScenario) this.extraOne;
                    final com.smaato.sdk.video.vast.vastplayer.c_2 config = (com.smaato.sdk.video.vast.vastplayer.c_2) this.extraTwo;
                    final NonNullConsumer consumer = (NonNullConsumer) this.extraThree;
                    final Either either = (Either) o;
                    // Calling getClass throws a NullPointerException at once if the factory slot
                    // is null, before any other work is done.
                    presenterFactory.getClass();
                    final Exception e = (Exception) either.right();
                    // An error stops the branch early: it goes to the consumer unchanged and no
                    // presenter is created.
                    if (e != null) {
                        consumer.accept(Either.right(e));
                        return;
                    }
                    final com.smaato.sdk.video.vast.vastplayer.h_2 playerModel = Objects.requireNonNull(
                            (com.smaato.sdk.video.vast.vastplayer.h_2) either.left());
                    final VastMediaFileScenario vastMediaFileScenario = vastScenario.vastMediaFileScenario;
                    // The media-file presenter is built before the scenario presenter, but the
                    // VastVideoPlayerPresenter constructor takes the scenario presenter first, so
                    // keep that argument order when editing.
                    final VastElementPresenter mediaFilePresenter = presenterFactory.c.create(
                            logger, vastMediaFileScenario);
                    final VastElementPresenter scenarioPresenter = presenterFactory.b.create(
                            logger, vastScenario);
                    final StateMachine stateMachine = presenterFactory.d.create(vastScenario);
                    consumer.accept(
                            Either.left(new VastVideoPlayerPresenter(logger, config, scenarioPresenter, mediaFilePresenter, playerModel,
                                    stateMachine)));
                    return;
                }
            default:
                {
                    final t_2 modelFactory = (t_2) this.target;
                    final VastMediaFileScenario mediaFileScenario = (VastMediaFileScenario) this.data;
                    final VastErrorTracker vastErrorTracker = (VastErrorTracker) this.extraOne;
                    final NonNullConsumer consumer = (NonNullConsumer) this.extraTwo;
                    final VideoSettings videoSettings = (VideoSettings) this.extraThree;
                    final Either either = (Either) o;
                    modelFactory.getClass();
                    final MediaFile mediaFile = mediaFileScenario.mediaFile;
                    final Exception e = (Exception) either.right();
                    // Only a null error goes on to build the model. Otherwise the error is
                    // classified below and is still passed to the consumer.
                    if (e == null) {
                        final VideoPlayer videoPlayer = Objects.requireNonNull(
                                (VideoPlayer) either.left());
                        // The player's duration is written into the settings before the same
                        // settings are handed to SkipButtonVisibilityManager.create.
                        videoSettings.updateVideoDurationMillis(videoPlayer.getDuration());
                        final VideoViewResizeManager resizeManager = VideoViewResizeManager.create(mediaFile);
                        final SkipButtonVisibilityManager skipButtonManager = SkipButtonVisibilityManager.create(
                                videoSettings);
                        float volume;
                        // Volume is 1.0 only when getRingerMode returns 2 and sound is on. For
                        // example, ringer mode 1 with sound on gives 0.0, and so does mode 2 with
                        // sound off.
                        if (videoPlayer.getRingerMode() == 2 && videoSettings.isVideoSoundOn) {
                            volume = 1.0f;
                        } else {
                            volume = 0.0f;
                        }
                        videoPlayer.setVolume(volume);
                        consumer.accept(Either.left(new com.smaato.sdk.video.vast.vastplayer.h_2(videoPlayer, resizeManager, skipButtonManager, modelFactory.b, videoSettings)));
                        return;
                    }
                    try {
                        // Rethrowing lets the catch clauses sort the error by type: unsupported or
                        // malformed player errors are tracked with code 405 and any other
                        // exception with 400. In both cases the original exception then goes to
                        // the consumer.
                        throw e;
                    } catch (UnsupportedVideoPlayerException | MalformedVideoPlayerException ex) {
                        vastErrorTracker.track(new PlayerState.Builder().setErrorCode(405).build());
                    } catch (Exception ex) {
                        vastErrorTracker.track(new PlayerState.Builder().setErrorCode(400).build());
                    }
                    consumer.accept(Either.right(e));
                }
        }
    }

    @Override
    public final Object apply(final Object o) {
        // Passes o, cast to wc.o_2, as the last argument after the stored manager, String and
        // three jl.c_2 values, and returns what InAppMessageStreamManager.h returns.
        return InAppMessageStreamManager.h((InAppMessageStreamManager)this.target, (String)this.data, (jl.c_2)this.extraOne, (jl.c_2)this.extraTwo, (jl.c_2)this.extraThree, (wc.o_2)o);
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        // y_2.a receives the five stored values first, followed by the billing result and the
        // product list exactly as they arrived.
        y_2.a((i0_2)this.target, (Activity)this.data, (String)this.extraOne, (com.dortalor.sdk.ik_sdk.v.h_2)this.extraTwo, (String)this.extraThree, billingResult, list);
    }

    @Override
    public final Object then(final Task task) {
        // Passes the two stored tasks, the Date and the Map, then the completed task, and returns
        // ConfigFetchHandler.a's result as the continuation's value.
        return ConfigFetchHandler.a((ConfigFetchHandler)this.target, (Task)this.data, (Task)this.extraOne, (Date)this.extraTwo, (Map)this.extraThree, task);
    }
}
