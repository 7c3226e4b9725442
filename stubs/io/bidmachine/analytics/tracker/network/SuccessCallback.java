// Stand-in for BidMachine analytics' request success callback (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics.tracker.network;

public interface SuccessCallback<T> {
    void onSuccess(T request);
}
