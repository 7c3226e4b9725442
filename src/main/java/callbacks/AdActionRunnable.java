/*
 * Wraps one call on an f_2 ad object as a Runnable, with the opcode fixed at construction choosing
 * which method runs.
 */
package callbacks;

public final class AdActionRunnable implements Runnable {

    // Selects which ad action this instance runs.
    public final int opcode;
    public final com.elvovia.ad.f_2 ad;

    public AdActionRunnable(com.elvovia.ad.f_2 ad, final int opcode) {
        this.opcode = opcode;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Opcode 0 calls h, 1 calls o, and any other value, such as 2 or -1, calls k.
        switch (this.opcode) {
            case 0:
                this.ad.h();
                break;
            case 1:
                this.ad.o();
                break;
            default:
                this.ad.k();
        }
    }
}
