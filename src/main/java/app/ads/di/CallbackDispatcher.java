/*
 * Implements many single-method callback interfaces from several ad and media libraries in one
 * class. Each method forwards to a static helper or method together with the stored target. The
 * target is fixed at construction and cast to whatever type the invoked method expects. Only the
 * methods that serve several callbacks look at mode: invoke with one listener, onImpression,
 * accept and get. The other methods ignore mode and always take the same path, so an instance must
 * be built with a target that matches the interface it is used through.
 */
package app.ads.di;

import android.view.Display;
import android.view.View;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector;
import com.vungle.ads.BannerView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleBannerView;

import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkConfig;
import io.bidmachine.TrackEventType;
import io.bidmachine.analytics.utils.Consumer;
import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.datasource.cache.CacheWriter;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.offline.DownloadManager;
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader;
import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource;
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.RandomTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil;
import io.bidmachine.media3.exoplayer.v_2;
import io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper;
import io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper$DisplayHelper$Listener;
import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.FlacStreamMetadata;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.q3_2;
import io.bidmachine.t1;
import io.bidmachine.u3_2;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Map;

/**
 * Calling a method of an interface other than the one the instance was built for casts target to
 * an unrelated type and throws ClassCastException.
 */
public final class CallbackDispatcher implements BiFunction, com.vungle.ads.internal.q_2, OnSuccessListener, LazyValue, Consumer, ListenerSet.IterationFinishedEvent, ListenerSet.Event, io.bidmachine.media3.common.util.Consumer, io.bidmachine.media3.exoplayer.mediacodec.s_2, RequirementsWatcher.Listener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper$DisplayHelper$Listener, BinarySearchSeeker.SeekTimestampConverter {
    /**
     * Read only by the multi-branch methods; a value none of them lists falls into that method's
     * catch-all branch.
     */
    public final int mode;
    /**
     * Each method casts this to its own expected type, so its runtime type decides which interface
     * the instance can serve.
     */
    public final Object target;

    /**
     * The target comes first and the mode second, the reverse of the field order.
     */
    public CallbackDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.BiFunction
    public final Object apply(Object entry, Object value) {
        // Passes the map entry and the string to MacroInjector.a along with the MacroInjector
        // target and returns that helper's result.
        return MacroInjector.a((MacroInjector) this.target, (Map.Entry) entry, (String) value);
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Creation is delegated to the RandomTrackSelection.Factory target for the given
        // definition, whatever the mode.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // The target must be an ExtractorsFactory, which is combined with the player id to build
        // the extractor.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Modes 14 to 20 have their own branches. Any other mode, such as 0 or 21, goes to the
        // default and treats the target as Metadata.
        switch (this.mode) {
            case 14:
                // Mode 14 hands a Tracks target to the listener through a static SimpleBasePlayer
                // method.
                SimpleBasePlayer.v((Tracks) this.target, (Player.Listener) listener);
                return;
            case 15:
                v_2.o((TrackSelectionParameters) this.target, (Player.Listener) listener);
                return;
            case 16:
                v_2.x((AudioAttributes) this.target, (Player.Listener) listener);
                return;
            case 17:
                io.bidmachine.media3.exoplayer.s_2.c((CueGroup) this.target, (Player.Listener) listener);
                return;
            case 18:
                io.bidmachine.media3.exoplayer.s_2.d((VideoSize) this.target, (Player.Listener) listener);
                return;
            case 19:
                io.bidmachine.media3.exoplayer.s_2.g((DeviceInfo) this.target, (Player.Listener) listener);
                return;
            case 20:
                // Unlike its neighbours, mode 20 passes the s_2 instance itself rather than a
                // value object alongside the listener.
                io.bidmachine.media3.exoplayer.s_2.b((io.bidmachine.media3.exoplayer.s_2) this.target, (Player.Listener) listener);
                return;
            default:
                io.bidmachine.media3.exoplayer.s_2.h((Metadata) this.target, (Player.Listener) listener);
                return;
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flagSet) {
        // Ignores mode; the SimpleBasePlayer target receives each listener together with the flag
        // set of the finished iteration.
        SimpleBasePlayer.Y((SimpleBasePlayer) this.target, (Player.Listener) listener, flagSet);
    }

    @Override // com.vungle.ads.internal.q_2
    public final void onImpression(View view) {
        // Mode 1 reports the impression to a BannerView, mode 2 to a NativeAd, and any other mode
        // to a VungleBannerView, passing the viewed View along.
        switch (this.mode) {
            case 1:
                BannerView.a((BannerView) this.target, view);
                return;
            case 2:
                NativeAd.c((NativeAd) this.target, view);
                return;
            default:
                VungleBannerView.a((VungleBannerView) this.target, view);
                return;
        }
    }

    @Override // io.bidmachine.media3.common.util.Consumer
    public final void accept(Object value) {
        // Modes 11 and 12 have their own branches. Every other mode treats the target as an
        // Exception and the value as a DrmSessionEventListener.EventDispatcher.
        int mode = this.mode;
        if (mode == 11) {
            io.bidmachine.analytics.service.imp.m.a_2.g((io.bidmachine.analytics.service.imp.m.b_2) this.target, (io.bidmachine.analytics.service.imp.m.c_2) value);
        } else if (mode != 12) {
            io.bidmachine.media3.exoplayer.drm.e_2.b((Exception) this.target, (DrmSessionEventListener.EventDispatcher) value);
        } else {
            // In mode 12 the target is the AppLovin message and the value is the subscriber it is
            // delivered with.
            io.bidmachine.analytics.service.imp.m.c_2.b((AppLovinCommunicatorMessage) this.target, (AppLovinCommunicatorSubscriber) value);
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Modes are checked from 9 down to 5. Any mode outside 5 to 9, such as 0 or 14, reaches
        // the EventName branch, so only mode 5 returns the TrackEventType result.
        int mode = this.mode;
        if (mode == 9) {
            return io.bidmachine.ads.networks.adaptiverendering.i_2.h((Rendering.Phase.ViewComponent.ViewComponentType) this.target);
        }
        if (mode == 8) {
            return io.bidmachine.ads.networks.adaptiverendering.i_2.d((Rendering.Phase.Event.Task.TaskName) this.target);
        }
        if (mode == 7) {
            return u3_2.b((NetworkAdapter) this.target);
        }
        if (mode == 6) {
            return q3_2.c((NetworkConfig) this.target);
        }
        if (mode != 5) {
            return io.bidmachine.ads.networks.adaptiverendering.i_2.j((Rendering.Phase.Event.EventName) this.target);
        }
        return t1.b((TrackEventType) this.target);
    }

    @Override // io.bidmachine.media3.exoplayer.mediacodec.s_2
    public final int getScore(Object codecInfo) {
        // Scores the candidate codec against the Format held in target, ignoring mode.
        return MediaCodecUtil.d((Format) this.target, (MediaCodecInfo) codecInfo);
    }

    @Override // io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper$DisplayHelper$Listener
    public final void onDefaultDisplayChanged(Display display) {
        // Forwards each default-display change to the VideoFrameReleaseHelper target.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override // io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        // The watcher and its notMetRequirements flags go unchanged to the DownloadManager target.
        DownloadManager.b((DownloadManager) this.target, requirementsWatcher, notMetRequirements);
    }

    @Override // io.bidmachine.media3.datasource.cache.CacheWriter.ProgressListener
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // All three byte counts are forwarded unchanged to the ProgressiveDownloader target.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // Runs when the app set id task succeeds, handing its AppSetIdInfo result to the target.
        com.vungle.ads.internal.platform.b_2.a((com.vungle.ads.internal.platform.b_2) this.target, (AppSetIdInfo) result);
    }

    @Override // io.bidmachine.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        // Unlike the other methods, this one calls the target directly: the FLAC stream metadata
        // turns a time in microseconds into a sample number, which becomes the seek target value.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
