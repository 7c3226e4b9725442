// Stand-in for AppLovin MAX's MaxAdRevenueListener (not served by any registry): a shown ad's paid
// impression.
package com.applovin.mediation

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
