/*
 * Adapts media3's SingleSampleExtractor into a fixed image extractor. The constructor picks PNG or
 * BMP settings from kind, and read, init, seek and sniff pass straight through to that one inner
 * instance. Callers drive it in the usual Extractor order: sniff and init before read, with seek
 * moving the read position.
 */
package media.extractor;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

/**
 * Wraps a SingleSampleExtractor and forwards every Extractor call to it. kind is fixed at
 * construction.
 */
public final class ImageExtractor implements Extractor {
    public final SingleSampleExtractor extractor;
    public final int kind;

    public ImageExtractor(int kind) {
        this.kind = kind;
        // Only kind 1 selects the PNG settings; 0 and every other value get BMP. The arguments are
        // the file signature, its length of 2 bytes, and the MIME type given to the single sample.
        if (kind != 1) {
            SingleSampleExtractor bmpExtractor = new SingleSampleExtractor(16973, 2, "image/bmp");
            this.extractor = bmpExtractor;
        } else {
            SingleSampleExtractor pngExtractor = new SingleSampleExtractor(35152, 2, "image/png");
            this.extractor = pngExtractor;
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        int result;
        // Both branches of each switch call the inner extractor identically, so kind matters only
        // for the choice made in the constructor.
        switch (this.kind) {
            case 0: {
                result = this.extractor.read(input, seekPosition);
                break;
            }
            default: {
                result = this.extractor.read(input, seekPosition);
            }
        }
        return result;
    }

    @Override
    public void init(ExtractorOutput trackOutput) {
        switch (this.kind) {
            case 0: {
                this.extractor.init(trackOutput);
                break;
            }
            default: {
                this.extractor.init(trackOutput);
            }
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        switch (this.kind) {
            case 0: {
                this.extractor.seek(position, timeUs);
                break;
            }
            default: {
                this.extractor.seek(position, timeUs);
            }
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        boolean matches;
        switch (this.kind) {
            case 0: {
                matches = this.extractor.sniff(input);
                break;
            }
            default: {
                matches = this.extractor.sniff(input);
            }
        }
        return matches;
    }

    @Override
    public void release() {
    }
}
