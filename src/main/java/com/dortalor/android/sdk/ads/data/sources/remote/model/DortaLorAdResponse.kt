package com.dortalor.android.sdk.ads.data.sources.remote.model

/** The server's answer to a bid request, once decrypted: the ad that it fills the request with. */
class DortaLorAdResponse(val data: Data? = null) {
    /**
     * The ad: its id, its content (the page's HTML, or the VAST document of a video), its price,
     * its type (a DortaLorAdType value) and the network that serves it.
     */
    class Data(
        val id: String? = null,
        val content: String? = null,
        val price: Double? = null,
        val adType: String? = null,
        val network: String? = null,
    )
}
