package app.concurrency;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory which creates threads with a unique name
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable target) {
        // The atomic counter keeps names distinct even when threads are created concurrently; the
        // first thread is #1.
        return new Thread(target, "ConcurrencyUtil#" + threadCount.getAndIncrement());
    }
}
