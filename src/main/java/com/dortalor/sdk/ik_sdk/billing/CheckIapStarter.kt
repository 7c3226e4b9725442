/*
 * Launches a product restore on IO without waiting for it. It then logs and asks the core to
 * recheck purchases, with the outcome going to BillingFailSuccessListener.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import kotlinx.coroutines.CoroutineScope

internal class CheckIapStarter(
    private val owner: BillingHolder,
    private val source: String,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        scope.launchOnIo {
            RestoreProductCoroutine(source).run()
        }
        owner.logEvent("whenProductPurchased") {
            "checkIAPSuspend start run"
        }
        owner.core.reCheckIap(BillingFailSuccessListener(owner), false)
    }
}
