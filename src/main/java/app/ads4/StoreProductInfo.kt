/*
 * Groups a store product with its active and introductory flags, price and trial days.
 */
package app.ads4

import app.graphics.PriceInfo

class StoreProductInfo(
    val isActive: Boolean,
    val isIntroductory: Boolean,
    val priceInfo: PriceInfo,
    val trialDays: Int,
    val storeProduct: AdMarkup2
)
