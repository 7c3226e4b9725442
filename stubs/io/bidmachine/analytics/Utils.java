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
}
