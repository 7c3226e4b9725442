package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.prefs.hasBooleanPref
import com.dortalor.sdk.ik_sdk.prefs.removePref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BillingInitCoroutine(
    private val manager: BillingManager,
) {
    /**
     * The in-app and then subs query runs only when hasBooleanPref is false for the restore key.
     */
    suspend fun run() {
        val restoreFlag = withContext(Dispatchers.IO) {
            hasBooleanPref(key = manager.getRestoreKey())
        }
        if (!restoreFlag) {
            manager.queryPurchases(
                "inapp", manager.productCache,
                SubsPurchaseCallback(
                    manager,
                    MultiPurchaseDelegate(manager, null),
                    DelegatingPurchaseCallback(manager, null)
                )
            )
        }

        // Set before any listener call, so a later setup success does not launch this coroutine
        // again.
        manager.isStarted = true
        if (!restoreFlag) {
            withContext(Dispatchers.IO) {
                removePref(key = manager.getRestoreKey())
            }
            manager.listener?.onPurchaseHistoryRestored()
        }

        // onBillingInitialized always comes last, after any history-restored event.
        manager.listener?.onBillingInitialized()
    }
}
