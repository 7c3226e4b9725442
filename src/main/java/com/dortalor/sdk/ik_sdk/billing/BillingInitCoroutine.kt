/*
 * Runs the startup work after a successful billing connection. When no restore flag is stored, it
 * queries in-app purchases and then subscriptions through SubsPurchaseCallback, clears the flag
 * and reports a restored history. It then marks the manager started and reports that billing is
 * initialized.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.prefs.HasBooleanPrefReader
import com.dortalor.sdk.ik_sdk.prefs.PrefRemover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BillingInitCoroutine(
    private val manager: BillingManager,
) {
    suspend fun run() {
        val restoreFlag = withContext(Dispatchers.IO) {
            HasBooleanPrefReader(manager.getRestoreKey()).has()
        }
        if (!restoreFlag) {
            manager.queryPurchases(
                "inapp", manager.inAppCache,
                SubsPurchaseCallback(
                    manager,
                    MultiPurchaseDelegate(manager, null),
                    DelegatingPurchaseCallback(manager, null)
                )
            )
        }

        // isStarted is what BillingSetupListener checks before launching this coroutine, so a
        // later OK setup does not run startup again.
        manager.isStarted = true
        if (!restoreFlag) {
            withContext(Dispatchers.IO) {
                PrefRemover(manager.getRestoreKey()).remove()
            }
            manager.listener?.onPurchaseHistoryRestored()
        }

        manager.listener?.onBillingInitialized()
    }
}
