/*
 * Five no-argument callbacks for billing setup, errors, disconnection, purchase updates and
 * restored purchase history.
 */
package app.listener;

public interface BillingEventListener {
    void onBillingInitialized();
    void onBillingError();
    void onBillingDisconnected();
    void onPurchaseUpdated();
    void onPurchaseHistoryRestored();
}
