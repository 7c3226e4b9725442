/*
 * Routes many single-method library callbacks through one object, with the integer type fixed at
 * construction choosing where each call goes. Each interface method casts its raw argument to the
 * type the target expects and hands it to a static helper on a library class. Methods containing a
 * switch pick their helper by type. The others ignore type and always call the same helper.
 * Nothing is stored besides type, so one instance can serve any of the implemented interfaces, and
 * calls can come in any order.
 */
package playback.events;

import android.os.Bundle;
import android.text.Editable;
import android.view.SurfaceView;

import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.OfferWall;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.fh_2;
import com.fyber.fairbid.mediation.LocationProvider;
import com.fyber.fairbid.t5_2;
import com.fyber.fairbid.u6_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;

import util.ListenerEvent;

import java.lang.reflect.Constructor;
import java.util.List;

public final class ConfigurableHandler implements ListenerEvent, t5_2, SettableFuture.Listener, u6_2, LocationProvider.b_2,
        ListenerSet.IterationFinishedEvent, Bundleable.Creator, Consumer<Object>, DrmSessionManager.DrmSessionReference,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, ChunkExtractor.Factory,
        CacheKeyFactory, DebugViewProvider, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter
{
    /**
     * Selector read by the switching methods; each method gives meaning only to its own case
     * labels and sends every other value to its default branch.
     */
    public final int type;

    public ConfigurableHandler(int type)
    {
        this.type = type;
    }
    
    /**
     * The session and delay arguments are dropped, so instances built this way differ only by
     * type.
     */
    public ConfigurableHandler(PlayerSession session, long delay, int type)
    {
        this.type = type;
    }

    @Override
    public void invoke(Object object, FlagSet flags)
    {
        // Ignores type: the listener and flag set always go to the same analytics collector
        // helper.
        DefaultAnalyticsCollector.i0((AnalyticsListener) object, flags);
    }

    @Override
    public void invoke(Object object)
    {
        // Every branch only casts to PlayerListener and calls getClass, so the visible effect is a
        // ClassCastException for a non-listener argument or a NullPointerException for null.
        switch (type)
        {
            case 0:
                ((PlayerListener) object).getClass();
                break;
            case 1:
                ((PlayerListener) object).getClass();
                break;
            case 2:
                ((PlayerListener) object).getClass();
                break;
            default:
                ((PlayerListener) object).getClass();
                break;
        }
    }

    @Override
    public boolean a(Object object)
    {
        // The argument must be a non-null Long, since it is unboxed before the call.
        return com.fyber.fairbid.g0_2.a(((Long) object).longValue());
    }

    @Override
    public void accept(Object object)
    {
        // Types 0, 1, 2, 4 and 5 expect an Integer, and 10 and 11 expect a DRM event dispatcher;
        // any other value, such as 3 or 6, reaches the default branch and must also be a
        // dispatcher.
        switch (type)
        {
            case 0:
                Banner.c((Integer) object);
                break;
            case 1:
                // Unboxes before the call, so a null Integer throws here, whereas branches 0, 2
                // and 5 pass the boxed value through.
                Interstitial.a(((Integer) object).intValue());
                break;
            case 2:
                Interstitial.b((Integer) object);
                break;
            case 4:
                Rewarded.a(((Integer) object).intValue());
                break;
            case 5:
                Rewarded.b((Integer) object);
                break;
            case 10:
                ((DrmSessionEventListener.EventDispatcher) object).drmKeysRemoved();
                break;
            case 11:
                ((DrmSessionEventListener.EventDispatcher) object).drmKeysLoaded();
                break;
            default:
                ((DrmSessionEventListener.EventDispatcher) object).drmKeysRestored();
                break;
        }
    }

    @Override
    public CornerSize apply(CornerSize size)
    {
        // Ignores type; the corner size goes unchanged to the helper.
        return MaskableFrameLayout.b(size);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec)
    {
        // The cache key comes from the static helper regardless of type.
        return CacheKeyFactory.b(dataSpec);
    }

    @Override
    public int countLength(Editable editable)
    {
        // The counted length comes from the static helper; type plays no part.
        return TextInputLayout.b(editable);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean isWebVttSubtitles, List<Format> muxedCaptionFormats, TrackOutput playerEmsgTrackOutput, PlayerId playerId)
    {
        // Only type 20 gets the bundled extractor; every other value, including 0, gets the
        // MediaParser-based one.
        switch (type)
        {
            case 20:
                return BundledChunkExtractor.a(trackType, format, isWebVttSubtitles, muxedCaptionFormats, playerEmsgTrackOutput, playerId);

            default:
                return MediaParserChunkExtractor.a(trackType, format, isWebVttSubtitles, muxedCaptionFormats, playerEmsgTrackOutput, playerId);
        }
    }

    @Override
    public boolean evaluate(int majorVersion, int minorVersion, int controlCode, int frameId, int length)
    {
        // Type 16 uses the MP3 extractor's frame test, and any other type uses the ID3 decoder's.
        switch (type)
        {
            case 16:
                return Mp3Extractor.b(majorVersion, minorVersion, controlCode, frameId, length);
            default:
                return Id3Decoder.a(majorVersion, minorVersion, controlCode, frameId, length);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle)
    {
        // Types 9, 18, 19, 22, 23 and 26 each select a specific bundleable class; any other value,
        // for example 0, rebuilds a VideoSize from the bundle.
        switch (type)
        {
            case 9:
                return AudioAttributes.a(bundle);
            case 18:
                return AdPlaybackState.a(bundle);
            case 19:
                return AdPlaybackState.AdGroup.a(bundle);
            case 22:
                return Cue.a(bundle);
            case 23:
                return CueGroup.a(bundle);
            case 26:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    @Override
    public void release()
    {
        // Ignores type and calls the interface's static helper.
        DrmSessionManager.DrmSessionReference.a();
    }

    @Override
    public Constructor getConstructor()
    {
        // Type 14 takes the constructor from one factory helper, and any other type takes it from
        // the other.
        switch (type)
        {
            case 14:
                return DefaultExtractorsFactory.c();
            default:
                return DefaultExtractorsFactory.b();
        }
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height)
    {
        // Width and height go straight to the helper; type is ignored.
        return DebugViewProvider.c(width, height);
    }

    @Override
    public void onComplete(Object o, Throwable t)
    {
        // The completed value must be castable to fh_2; the throwable is passed through unchanged,
        // even when null.
        OfferWall.a((fh_2) o, t);
    }
}
