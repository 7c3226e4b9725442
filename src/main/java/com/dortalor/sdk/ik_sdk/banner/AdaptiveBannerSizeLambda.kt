/*
 * Returns an anchored adaptive banner size for the current orientation, sized from the screen
 * width divided by density.
 */
package com.dortalor.sdk.ik_sdk.banner

import android.content.Context
import com.google.android.gms.ads.AdSize

internal fun AdSizeUtils.adaptiveBannerSize(context: Context): AdSize {
    return try {
        val metrics = AdSizeUtils.getScreenMetrics(context)
        val screenWidth = metrics.first
        val density = metrics.second
        // A zero width or density avoids the division and uses FULL_WIDTH. For example, 1080 /
        // 2.75 = 392.7, which truncates to 392. Any exception returns BANNER.
        val adWidth = if (screenWidth == 0 || density == 0f) {
            AdSize.FULL_WIDTH
        } else {
            (screenWidth / density).toInt()
        }
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    } catch (e: Exception) {
        AdSize.BANNER
    }
}
