package app.concurrency;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * This handler will silently discard any task that cannot be accepted.
 */
public final class DiscardingRejectionHandler implements RejectedExecutionHandler {

    /**
     * A rejected task is dropped without an exception, so the submitter gets no signal that it
     * never ran.
     */
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        // Intentionally Empty
    }
}
