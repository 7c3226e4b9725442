package com.dortalor.sdk.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.sdk.ik_sdk.loader.AdLoader2

/**
 * One network's banner loader: the network loader of the banner formats (inline, collapsible, ...),
 * with the screen measures that the banner sizes are worked out from.
 */
abstract class AdSizeUtils(adNetwork: AdNetwork) : AdLoader2(adNetwork) {
    override val adType: String
        get() = "banner"

    companion object {
        /** The screen's width in pixels and its density (pixels per dp). */
        fun getScreenMetrics(context: Context): Pair<Int, Float> {
            val metrics = context.resources.displayMetrics
            return metrics.widthPixels to metrics.density
        }
    }
}
