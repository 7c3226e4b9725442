package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat

/**
 * The preload of one video house ad of [response] for [preloader]: [callback] hears why its VAST
 * video could not be loaded.
 */
internal class AdPreloader(
    private val context: Context,
    private val response: DortaLorAdResponse,
    private val callback: AdLoadStatusListener,
    private val format: DortaLorAdFormat,
    private val preloader: FullScreenAdShower,
) {
    fun onAdFailToLoad(message: String) {
        callback.onAdFailedToLoad(DortaLorAdError(null, message))
    }
}
