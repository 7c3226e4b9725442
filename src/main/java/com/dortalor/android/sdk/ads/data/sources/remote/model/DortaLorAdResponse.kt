package com.dortalor.android.sdk.ads.data.sources.remote.model

/** The server's answer to a bid request, once decrypted: the ad that it fills the request with. */
class DortaLorAdResponse
