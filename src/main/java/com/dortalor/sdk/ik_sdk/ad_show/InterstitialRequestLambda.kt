/*
 * Asks FairBid to request an interstitial for the given placement.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.fyber.fairbid.ads.Interstitial

suspend fun requestInterstitial(placement: String) {
    Interstitial.request(placement)
}
