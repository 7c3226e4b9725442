/*
 * Handles a completed purchase, dropping it when data is missing or the upper-cased order id does
 * not begin with GPA. It then decides whether the product counts as in-app and shares that
 * decision through one BooleanRef. A save coroutine is launched on the given scope and is not
 * awaited. Product details then load on the IO dispatcher: a subscription query for non-in-app
 * products, or a direct product load for in-app ones.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import h3.Delay
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tracks a purchase whose order id starts with "GPA" and loads the matching
 * product details for it.
 */
internal class ProcessPurchaseCoroutine(
    private val purchaseInfo: PurchaseInfo?,
    private val billingManager: BillingCore,
    private val productId: String
) {

    suspend fun run(scope: CoroutineScope) {
        val purchaseData = purchaseInfo?.purchaseData
        if (purchaseInfo == null || purchaseData == null) {
            BillingCore.log("trackingIAP") { "purchaseData empty" }
            return
        }
        val orderId = purchaseData.orderId
        if (orderId != null) {
            // Locale.ROOT keeps the upper-casing independent of the device language, so an order
            // id such as gpa.1234 matches GPA on every locale.
            val upperCase = orderId.uppercase(Locale.ROOT)
            if (upperCase.startsWith("GPA")) {
                val isPurchase = Ref.BooleanRef()
                // Only the type string "inapp" starts the flag as true; any other type, such as
                // "subs", starts false and can still be set true by the config list below.
                isPurchase.element = purchaseInfo.productType == "inapp"
                if (!isPurchase.element) {
                    isPurchase.element = false
                }
                // If reading the config list throws, the error is swallowed and the flag keeps the
                // value set from the product type.
                try {
                    if (!isPurchase.element) {
                        // Product ids listed in this config are treated as in-app purchases
                        isPurchase.element =
                            PremiumChecker.getList("sdk_other_product_id_in_app").contains(productId)
                    }
                } catch (th: Throwable) {
                }

                BillingCore.log("trackingIAP") {
                    "start process isPurchase=" + isPurchase.element
                }

                // The save runs alongside the product lookup below and receives the BooleanRef
                // itself, so both paths use the same in-app decision.
                scope.launch(Delay.context() + Dispatchers.IO) {
                    PurchaseSaveCoroutine(billingManager, productId, purchaseInfo, isPurchase).run()
                }

                BillingCore.log("trackingIAP") { "start adjust" }
                // Any failure in either lookup is swallowed, and the done log still runs.
                try {
                    if (!isPurchase.element) {
                        val productLoadHandler =
                            SubsProductLoadHandler(billingManager, productId, purchaseInfo)
                        val processor = billingManager.manager
                        // With no processor, the subscription query is skipped without a log
                        // entry.
                        if (processor != null) {
                            val resultHandler =
                                ProductDetailsResultHandler(billingManager, productLoadHandler)
                            withContext(Dispatchers.IO) {
                                ProductQueryCoroutine("subs", processor, resultHandler, productId).run()
                            }
                        }
                    } else {
                        val loadCallback =
                            InAppProductLoadHandler(billingManager, productId, purchaseInfo)
                        withContext(Dispatchers.IO) {
                            ProductLoadCoroutine(billingManager, productId, loadCallback).run()
                        }
                    }
                } catch (th2: Throwable) {
                }
                BillingCore.log("trackingIAP") { "done " + productId }
                return
            }
        }
        BillingCore.log("trackingIAP") { "purchaseData not start with GPA" }
    }
}
