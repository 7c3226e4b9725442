/*
 * Builds an AdMob inline adaptive banner with a maximum height of 250 dp, choosing its width from
 * minWidth or the screen width but never narrower than 300 dp; zero density or any exception
 * yields MEDIUM_RECTANGLE.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils

internal class InlineBannerSize(
    private val manager: BannerInlineAdLoader,
    private val context: Context,
    private val minWidth: Int,
) {
    suspend fun getSize(): AdSize {
        return try {
            val (displayWidth, density) = AdSizeUtils.getScreenMetrics(context)

            if (density == 0f) {
                return AdSize.MEDIUM_RECTANGLE
            }

            val adWidthPixel = if (minWidth > 10) {
                minWidth.toFloat()
            } else {
                displayWidth.toFloat()
            }

            // Pixels become dp by dividing by density; e.g. 720 px at density 3 is 240 dp, which
            // is raised to 300.
            val adWidth = (adWidthPixel / density).toInt().let { if (it < 300) 300 else it }

            AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250)
        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }

}
