/*
 * Holds a FiveAdNative.LoadImageCallback and, when run, calls one static FiveAdNative method on
 * it, chosen by the opcode.
 */
package callbacks;

import com.elvovia.ad.FiveAdNative;

public final class LoadImageRunnable implements Runnable {

    // Selects which FiveAdNative callback this instance dispatches to.
    public final int opcode;
    public final FiveAdNative.LoadImageCallback callback;

    public LoadImageRunnable(FiveAdNative.LoadImageCallback callback, final int opcode) {
        this.opcode = opcode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The mapping is not alphabetical: 0 calls c, 1 calls d, 2 calls a, and 3 or any other
        // value calls b.
        switch (this.opcode) {
            case 0:
                FiveAdNative.c(this.callback);
                break;
            case 1:
                FiveAdNative.d(this.callback);
                break;
            case 2:
                FiveAdNative.a(this.callback);
                break;
            default:
                FiveAdNative.b(this.callback);
        }
    }
}
