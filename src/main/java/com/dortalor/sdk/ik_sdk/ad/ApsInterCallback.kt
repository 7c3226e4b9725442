/*
 * Stores the APS interstitial bid result in AdManager: a failure goes to interAdError and a
 * success to interAdResponse. Neither path clears the other field.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

class ApsInterCallback : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        AdManager.interAdError = adError
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        AdManager.interAdResponse = dtbAdResponse
    }
}
