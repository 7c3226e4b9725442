/*
 * Lets media3 code read through a MediaParser InputReader by forwarding each read call to input,
 * which starts null and must be set first, or the read throws NullPointerException.
 */
package media.parser.bridge;

import android.media.MediaParser.InputReader;

import androidx.annotation.Nullable;


import androidx.media3.common.DataReader;
import androidx.media3.common.util.Util;

import java.io.IOException;

/**
 * Implementation of {@link DataReader}, that redirects read calls to {@link android.media.MediaParser.InputReader}.
 */
public final class MediaParserDataReader implements DataReader {

    @Nullable
    public InputReader input;

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return Util.castNonNull(input).read(buffer, offset, readLength);
    }

}
