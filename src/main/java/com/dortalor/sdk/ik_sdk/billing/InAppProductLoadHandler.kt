package com.dortalor.sdk.ik_sdk.billing

import app.listener.ResultCallback
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.sdk.ik_sdk.analytics.AnalyticsEvents

/**
 * Gets the store listing of a purchased product and sends the purchase, with its price, to Adjust
 * under [BillingCore.iapEventToken].
 */
internal open class InAppProductLoadHandler(
    private val core: BillingCore,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        val details = result as? SdkProductDetails ?: return
        val data = purchaseInfo.purchaseData
        val params = hashMapOf(
            "product_id" to productId,
            "purchase_token" to (data?.purchaseToken ?: ""),
            "order_id" to (data?.orderId ?: ""),
        )
        AnalyticsEvents.trackInAppPurchase(core.iapEventToken, details.priceValue * 1_000_000, details.currencyCode, params)
    }

    override fun onError(error: IKBillingError) {
        core.log("trackingIAP") { "load $productId failed: $error" }
    }
}
