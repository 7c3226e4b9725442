package media.parser.bridge;

import android.media.MediaParser.InputReader;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.f_2;

import io.bidmachine.media3.common.DataReader;
import io.bidmachine.media3.common.util.Util;

import java.io.IOException;

/**
 * Implementation of {@link DataReader}, that redirects read calls to {@link android.media.MediaParser.InputReader}.
 */
public final class MediaParserDataReader implements DataReader {

    /**
     * Must be assigned before read is called. A null input makes the read fail.
     */
    @Nullable
    public InputReader input;

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return f_2.b(f_2.i(Util.castNonNull(input)), buffer, offset, readLength);
    }

}
