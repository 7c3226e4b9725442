/*
 * Three no-argument callbacks that tell apart purchase success, failure and cancellation.
 */
package app.listener;

public interface PurchaseListener {
    void onBillingSuccess();
    void onBillingFail();
    void onBillingCancel();
}
