// Stand-in for Google Mobile Ads' AdValue and OnPaidEventListener (not served): the placeholder
// ads report no paid events, so these only carry what a listener would be handed.
package com.google.android.gms.ads

class AdValue(val valueMicros: Long, val currencyCode: String, val precisionType: Int = 0)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

/** Stand-in for Google Mobile Ads' ResponseInfo: the placeholder ads come from no adapter. */
class ResponseInfo(val mediationAdapterClassName: String? = null, val responseId: String? = null)
