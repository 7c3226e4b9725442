/*
 * Routes many single-method callback interfaces through one class, with behaviour chosen by a kind
 * number fixed at construction. Each interface method switches on kind by itself, so one number
 * means unrelated things in different methods: kind 7 queues a listener event in perform but
 * checks a map in test. A few methods ignore kind entirely. perform builds a kind-6 instance whose
 * invoke delivers onRenderedFirstFrame, so those two methods work as a pair.
 */
package app.bridge;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.UrlQuerySanitizer;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.errorreport.Report;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import common.ListenerEvent;
import common.ValueConsumer;

import player.PlaybackListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiFunction implements ListenerEvent, AdDisplayManager, ItemsAction,
        ValueConsumer, Repository, ControllerAction, ConsentInformation.OnConsentInfoUpdateFailureListener,
        AppLovinSdk.SdkInitializationListener, Function,
        Predicate, BiFunction, CheckedFunction {

    /**
     * Set once; an unlisted kind falls to each switch's default branch instead of failing.
     */
    public final int kind;

    public MultiFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(final Object input) {
        return switch (this.kind) {
            // Kinds 5 and 6 read the advertising id and the limit-ad-tracking flag; the boolean
            // comes back boxed because apply returns Object.
            case 5 -> ((GoogleAdvertisingClientInfo) input).getAdvertisingId();
            case 6 -> ((GoogleAdvertisingClientInfo) input).isLimitAdTrackingEnabled();
            case 9 -> ((Param) input).getName();
            case 10 -> Report.b((Param) input);
            case 13 -> TextUtils.b((UrlQuerySanitizer.ParameterValuePair) input);
            case 14 -> TextUtils.a((UrlQuerySanitizer.ParameterValuePair) input);
            case 15 -> UIUtils.b((DisplayMetrics) input);
            case 16 -> UIUtils.a((DisplayMetrics) input);
            case 17 -> FunctionUtils.b(input);
            case 18 -> {
                Activity activity = (Activity) input;
                int orientation = activity.getRequestedOrientation();
                // True for the listed orientation constants and for the codes 11, 12 and 14;
                // SCREEN_ORIENTATION_SENSOR (4) or UNSPECIFIED (-1), for example, yield false.
                yield switch (orientation) {
                    case 11, 12, 14, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ->
                            true;
                    // BEHIND defers to helper i0, passing the activity and a new kind-18 instance
                    // of this same test.
                    case ActivityInfo.SCREEN_ORIENTATION_BEHIND -> {
                        if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.i0(activity, new MultiFunction(18))) {
                            yield true;
                        }
                        yield false;
                    }
                    default -> false;
                };
            }
            case 19 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.f0((Activity) input);
            case 21 -> CheckedFunctionUtils.c(input);
            case 22 -> CompanionAdsParser.c((String) input);
            case 23 -> MediaFileParser.a((String) input);
            // Kinds 24 and 26 parse the string directly and throw NumberFormatException on text
            // that is not a number.
            case 24 -> Integer.parseInt((String) input);
            case 25 -> RegistryXmlParser.b((String) input);
            case 26 -> Float.parseFloat((String) input);
            case 27 -> RegistryXmlParser.c((String) input);
            case 28 -> StaticResourceParser.a((String) input);
            // Any kind not listed, such as 0 or 20, ends here and must be given a String.
            default -> TrackingParser.b((String) input);
        };
    }

    @Override
    public Object apply(Object firstArgument, Object secondArgument) {
        // Ignores kind: every instance maps a Verification and a HashMap the same way.
        return VerificationResourceMapper.b((Verification) firstArgument, (HashMap) secondArgument);
    }

    @Override
    public void handleItems(PlayerWrapper wrapper, ControllerInfo request, List list) {
        // Both branches append the list to the player, so the result is the same for every kind.
        switch (this.kind) {
            case 12: {
                int version = SessionStub.version;
                wrapper.addMediaItems(list);
                return;
            }
            default: {
                int version = SessionStub.version;
                wrapper.addMediaItems(list);
                return;
            }
        }
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 11:
                ((PlayerWrapper) object).seekToNextMediaItem();
                return;
            case 14:
                ((PlayerWrapper) object).clearMediaItems();
                return;
            case 16:
                ((PlayerWrapper) object).seekForward();
                return;
            case 17: {
                int version = SessionStub.version;
                ((PlayerWrapper) object).decreaseDeviceVolume();
                return;
            }
            case 18: {
                int version = SessionStub.version;
                ((PlayerWrapper) object).increaseDeviceVolume();
                return;
            }
            case 19:
                ((PlayerWrapper) object).seekToPreviousMediaItem();
                return;
            case 20:
                ((PlayerWrapper) object).seekBack();
                return;
            case 21: {
                int version = SessionStub.version;
                ((PlayerWrapper) object).seekToDefaultPosition();
                return;
            }
            case 22:
                ((PlayerWrapper) object).pause();
                return;
            case 23:
                ((PlayerWrapper) object).seekToNext();
                return;
            case 25:
                ((PlayerWrapper) object).prepare();
                return;
            case 28:
                ((PlayerWrapper) object).stop();
                return;
            // Every kind without its own case, such as 0, 12 or 24, runs seekToPrevious, which is
            // a different call from kind 19's seekToPreviousMediaItem.
            default:
                ((PlayerWrapper) object).seekToPrevious();
        }
    }

    @Override
    public void send(ControllerStub stub, int i) throws RemoteException {
        // Forwards the code unchanged for every kind; a RemoteException from the stub reaches the
        // caller.
        stub.sendCode(i);
    }


    @Override
    public void perform(ControllerState state) {
        switch (this.kind) {
            case 7: {
                // Kind 7 queues event 26 with a kind-6 instance, whose invoke calls
                // onRenderedFirstFrame.
                MultiFunction event = new MultiFunction(6);
                state.listeners.queueEvent(26, event);
                return;
            }
            default: {
                int version = ControllerConstants.version;
                PlaybackController controller = state.controller;
                // Any other kind hands a kind-9 ControllerRunnable to the controller's
                // runOnLooper.
                controller.runOnLooper(new ControllerRunnable(controller, 9));
                return;
            }
        }
    }

    @Override
    public void invoke(Object object) {
        switch (this.kind) {
            case 5:
                ((PlaybackListener) object).onPlaybackStateChanged(1);
                return;
            case 6:
            default:
                ((PlaybackListener) object).onRenderedFirstFrame();
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Kind 0 and all other kinds hand the error to two different helpers.
        switch (this.kind) {
            case 0:
                com.dortalor.sdk.ik_sdk.s.h0_2.a(formError);
                return;
            default:
                com.dortalor.sdk.ik_sdk.s.j_2.a(formError);
                return;
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration sdkConfig) {
        // Ignores kind and passes the configuration straight on.
        com.dortalor.sdk.ik_sdk.z.a0_2.a(sdkConfig);
    }

    @Override
    public boolean test(Object object) {
        // Kinds 7, 8 and 11 pick their own checks; any other kind tests an AdMarkup through
        // UbCommonInterface.c, so the argument type must match the kind.
        switch (this.kind) {
            case 7:
                return ExpirationBasedDnsResourceCache.c((Map) object);
            case 8:
                return com.smaato.sdk.core.errorreport.Report.a((Param) object);
            case 11:
                return UbCache.a((AdMarkup) object);
            default:
                return UbCommonInterface.c((AdMarkup) object);
        }
    }
}
