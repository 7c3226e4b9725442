/*
 * Two no-argument callbacks that report whether a billing operation succeeded or failed.
 */
package app.listener;

public interface BillingResultListener {
    void onBillingSuccess();
    void onBillingFail();
}
