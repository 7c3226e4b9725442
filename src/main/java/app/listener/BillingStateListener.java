/*
 * Declares the same five no-argument billing callbacks as BillingEventListener, but as a separate
 * type.
 */
package app.listener;

public interface BillingStateListener {
    void onBillingInitialized();
    void onBillingError();
    void onBillingDisconnected();
    void onPurchaseUpdated();
    void onPurchaseHistoryRestored();
}
