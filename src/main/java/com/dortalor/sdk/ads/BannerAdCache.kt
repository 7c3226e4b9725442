package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/**
 * The house banners' loader: the banners it has loaded wait in [ads]; a load that failed leaves
 * its error in [lastError].
 */
class BannerAdCache {
    val ads: MutableList<AdWebView> = ArrayList()

    var lastError: DortaLorAdError = DortaLorAdError.NO_FILL
}
