// Stand-in for BidMachine analytics' request failure callback (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics.tracker.network;

public interface FailureCallback<T> {
    void onFailure(T request);
}
