/*
 * Chooses one of nineteen conversions by a type code fixed at construction, so a single Function
 * class can be passed wherever a mapping is needed. For example, PlayerCommandBundle uses
 * ValueMapper(0) to turn MediaItems into Bundles.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.Collection;

import media.MediaItem;

public final class ValueMapper implements Function {
    /**
     * No other state is kept, so one instance can serve many calls. The input is cast inside
     * apply, and a wrong class throws ClassCastException.
     */
    public final int type;

    public ValueMapper(int type) {
        this.type = type;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // Type 0 serializes with false and types 1 to 5 with true; these are the only two
                // forms of MediaItem.toBundle used here.
                return ((MediaItem) obj).toBundle(false);
            case 1:
                return ((MediaItem) obj).toBundle(true);
            case 2:
                return ((MediaItem) obj).toBundle(true);
            case 3:
                return ((MediaItem) obj).toBundle(true);
            case 4:
                return ((MediaItem) obj).toBundle(true);
            case 5:
                return ((MediaItem) obj).toBundle(true);
            case 6:
                return CacheAwareDataSourceFactory.a((Bundle) obj);
            case 7:
                // Types 7 to 11 all rebuild a MediaItem from a Bundle.
                return MediaItem.fromBundle((Bundle) obj);
            case 8:
                return MediaItem.fromBundle((Bundle) obj);
            case 9:
                return MediaItem.fromBundle((Bundle) obj);
            case 10:
                return MediaItem.fromBundle((Bundle) obj);
            case 11:
                return MediaItem.fromBundle((Bundle) obj);
            case 12:
                return ((CacheAwareDataSourceFactory) obj).toBundle();
            case 13:
                return Mp4Extractor.a((Track) obj);
            case 14:
                return ImmutableMultiset.copyOf((Collection) obj);
            case 15:
                return MediaType.a((String) obj);
            case 16:
                return ((Bundleable) obj).toBundle();
            case 17:
                return new DefaultAnalyticsCollector((Clock) obj);
            // Any type above 17 or below 0 reaches the io.bidmachine Mp4Extractor.a call and needs
            // that library's Track as input.
            default:
                return io.bidmachine.media3.extractor.mp4.Mp4Extractor.a((io.bidmachine.media3.extractor.mp4.Track) obj);
        }
    }
}
