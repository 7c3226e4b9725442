package media.extractor;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SeekPosition;
import extractor.SignatureExtractor;

import java.io.EOFException;

/**
 * Wraps a SignatureExtractor and forwards every Extractor call to it. kind is fixed at
 * construction.
 */
public final class ImageExtractor implements Extractor {
    public final SignatureExtractor extractor;
    public final int kind;

    public ImageExtractor(int kind) {
        this.kind = kind;
        // kind 1 selects the PNG signature. Every other value, including 0, falls back to BMP.
        if (kind != 1) {
            SignatureExtractor bmpExtractor = new SignatureExtractor(16973, 2, "image/bmp");
            this.extractor = bmpExtractor;
        } else {
            SignatureExtractor pngExtractor = new SignatureExtractor(35152, 2, "image/png");
            this.extractor = pngExtractor;
        }
    }

    @Override
    public int read(ExtractorInput input, SeekPosition seekPosition) throws EOFException {
        int result;
        // Every kind delegates identically, so kind only matters in the constructor.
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
    public boolean sniff(ExtractorInput input) {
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

    /**
     * Nothing is released here, and the wrapped extractor is not told.
     */
    @Override
    public void release() {
    }
}
