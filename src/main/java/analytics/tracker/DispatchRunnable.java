/*
 * Runnable that calls one of two EventBatcher flush routines, chosen by the kind fixed at
 * construction. EventBatcher keeps kind 0 as its recurring flush task and hands kind 1 to
 * io.bidmachine.analytics.a_2.b once, from its constructor.
 */
package analytics.tracker;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final EventBatcher owner;

    public DispatchRunnable(EventBatcher eventBatcher, int i) {
        this.kind = i;
        this.owner = eventBatcher;
    }

    @Override
    public final void run() {
        int i = this.kind;
        EventBatcher eventBatcher = this.owner;
        // Every kind other than 0 runs the stored-events flush, not just kind 1.
        switch (i) {
            case 0:
                EventBatcher.runFlushPending(eventBatcher);
                return;
            default:
                EventBatcher.runFlushStored(eventBatcher);
                return;
        }
    }
}
