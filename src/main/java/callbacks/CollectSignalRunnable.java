/*
 * Defers one static AdLoader dispatch so it can be posted as a Runnable, carrying a
 * CollectSignalCallback and a util.f_2 listener that are both passed on unchanged.
 */
package callbacks;

import com.elvovia.ad.AdLoader;

public final class CollectSignalRunnable implements Runnable {

    // Selects which AdLoader callback this instance dispatches to.
    public final int opcode;
    public final AdLoader.CollectSignalCallback callback;
    public final com.elvovia.ad.internal.util.f_2 listener;

    public CollectSignalRunnable(AdLoader.CollectSignalCallback callback, com.elvovia.ad.internal.util.f_2 listener, final int opcode) {
        this.opcode = opcode;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Opcode 0 calls AdLoader.a, and every other value, including 1, calls AdLoader.b, both
        // with the same callback and listener pair.
        switch (this.opcode) {
            case 0:
                AdLoader.a(this.callback, this.listener);
                break;
            default:
                AdLoader.b(this.callback, this.listener);
                break;
        }
    }
}
