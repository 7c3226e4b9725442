package com.dortalor.android.sdk.billing.dto

/** A product's store listing, as the SDK hands it to the app. */
data class SdkProductDetails(
    val productId: String,
    val productType: String,
    val title: String,
    val price: String,
    val priceValue: Double,
    val currencyCode: String,
)
