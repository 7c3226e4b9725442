package com.dortalor.android.sdk.ads.data.sources.remote.model

/** A bid request for one house-ad unit, as sent (encrypted) to the server. */
class RemoteDortaLorAd {
    private var adunit: String? = null

    fun setAdunit(adunit: String) {
        this.adunit = adunit
    }

    override fun toString(): String = "RemoteDortaLorAd(adunit=$adunit)"
}
