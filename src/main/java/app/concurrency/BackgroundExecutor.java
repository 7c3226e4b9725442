/*
 * Holds two process-wide statics built once at class load: a Handler on the main looper and a
 * small bounded thread pool.
 */
package app.concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ThreadPoolExecutor executor;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        DiscardingRejectionHandler rejectionHandler = new DiscardingRejectionHandler();
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(5);
        // With one core thread, a queue of 5 and a cap of 2 threads: task 1 starts a thread, tasks
        // 2–6 queue, task 7 starts the second thread, and an eighth pending task is silently
        // dropped.
        executor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, workQueue, threadFactory, rejectionHandler);
        // After 30 idle seconds even the core thread may exit, so the pool can drop to zero
        // threads.
        executor.allowCoreThreadTimeOut(true);
    }
}
