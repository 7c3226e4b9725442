// Stand-in for BidMachine analytics' runnable that may throw (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics.utils;

public interface ThrowableRunnable {
    void run() throws Throwable;
}
