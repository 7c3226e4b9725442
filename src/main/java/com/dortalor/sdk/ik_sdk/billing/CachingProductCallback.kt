package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError

/**
 * Persists a [SdkProductDetails] list then forwards success/error to [delegate].
 *
 * @param key Cache map key.
 */
internal class CachingProductCallback(
    private val delegate: BillingCallback,
    /** Target cache slot. */
    private val cache: BillingCache,
    private val key: String,
    private val repository: BillingManager,
) : BillingCallback {
    override fun onPurchasesLoaded(list: List<SdkProductDetails>?) {
        // Cache then forward success; a null list is dropped.
        if (list != null) {
            runCatching {
                cache.loaded[key] = Pair(System.currentTimeMillis(), list)
            }
            delegate.onPurchasesLoaded(list)
        }
    }

    override fun onBillingError(error: IKBillingError) {
        // Forward error.
        delegate.onBillingError(error)
    }
}
