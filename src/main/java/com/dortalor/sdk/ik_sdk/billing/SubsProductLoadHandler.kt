package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo

/** [InAppProductLoadHandler] for a subscription's listing. */
internal class SubsProductLoadHandler(core: BillingCore, productId: String, purchaseInfo: PurchaseInfo) :
    InAppProductLoadHandler(core, productId, purchaseInfo)
