package com.dortalor.sdk.ik_sdk.banner

import android.content.Context

/** Screen measures for the banner sizes. */
object AdSizeUtils {
    /** The screen's width in pixels and its density (pixels per dp). */
    fun getScreenMetrics(context: Context): Pair<Int, Float> {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels to metrics.density
    }
}
