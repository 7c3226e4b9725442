/*
 * Adapts a platform MediaParser seek map to media3's SeekMap. Seekability is forwarded as is, an
 * unknown duration becomes C.TIME_UNSET, and each returned pair of seek points is converted into
 * SeekPoints.
 */
package media.parser.bridge;

import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * Adapts an {@link android.media.MediaParser.SeekMap} to an {@link io.bidmachine.media3.extractor.SeekMap}.
 */
public final class SeekMapAdapter implements SeekMap {

    private final android.media.MediaParser.SeekMap adaptedSeekMap;

    public SeekMapAdapter(android.media.MediaParser.SeekMap adaptedSeekMap) {
        this.adaptedSeekMap = adaptedSeekMap;
    }

    @Override
    public boolean isSeekable() {
        return adaptedSeekMap.isSeekable();
    }

    @Override
    public long getDurationUs() {
        long durationUs = adaptedSeekMap.getDurationMicros();
        // The platform sentinel is mapped to C.TIME_UNSET so media3 code recognizes it; a known
        // 5000000 passes through unchanged.
        return durationUs == android.media.MediaParser.SeekMap.UNKNOWN_DURATION ? C.TIME_UNSET : durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        Pair<android.media.MediaParser.SeekPoint, android.media.MediaParser.SeekPoint> seekPoints = adaptedSeekMap.getSeekPoints(timeUs);
        // Reference comparison: when MediaParser returns the same object for both points, a
        // single-point SeekPoints is built; otherwise the two points bracket timeUs.
        if (seekPoints.first == seekPoints.second) {
            return new SeekPoints(asExoPlayerSeekPoint(seekPoints.first));
        } else {
            return new SeekPoints(asExoPlayerSeekPoint(seekPoints.first), asExoPlayerSeekPoint(seekPoints.second));
        }
    }

    private static SeekPoint asExoPlayerSeekPoint(android.media.MediaParser.SeekPoint mediaParserSeekPoint) {
        // Copies the time in microseconds and the byte position directly, with no unit conversion.
        return new SeekPoint(mediaParserSeekPoint.timeMicros, mediaParserSeekPoint.position);
    }

}
