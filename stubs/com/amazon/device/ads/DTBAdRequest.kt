// Stand-in for Amazon Publisher Services (APS, not served by any registry): a bid request for ad
// slots. No bidder is reachable, so every request fails with no fill.
package com.amazon.device.ads

import android.os.Handler
import android.os.Looper

open class DTBAdSize(val width: Int, val height: Int, val slotUUID: String) {
    class DTBInterstitialAdSize(slotUUID: String) : DTBAdSize(0, 0, slotUUID)
}

class AdError(val code: String, val message: String)

class DTBAdResponse(val sizes: List<DTBAdSize>)

interface DTBAdCallback {
    fun onFailure(adError: AdError)

    fun onSuccess(dtbAdResponse: DTBAdResponse)
}

class DTBAdRequest {
    private val sizes = ArrayList<DTBAdSize>()

    fun setSizes(vararg sizes: DTBAdSize) {
        this.sizes.clear()
        this.sizes.addAll(sizes)
    }

    fun loadAd(callback: DTBAdCallback) {
        Handler(Looper.getMainLooper()).post { callback.onFailure(AdError("NO_FILL", "no bid")) }
    }
}
