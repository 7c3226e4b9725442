// Stand-in for BidMachine analytics' helpers (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics;

public class Utils {
    public static void runCatching(io.bidmachine.analytics.utils.ThrowableRunnable runnable) {
        try {
            runnable.run();
        } catch (Throwable ignored) {
        }
    }
    public static <T> void ifNotNull(T value, java.util.function.Consumer<T> action) {
        if (value != null) action.accept(value);
    }
    public static void flush(java.io.Flushable flushable) {
        if (flushable == null) return;
        try {
            flushable.flush();
        } catch (Throwable ignored) {
        }
    }
    public static void close(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
