// Stand-in for Google Mobile Ads' AdSize (not served): a plain width x height in dp, with the
// adaptive sizes computed from the given width (AUTO_HEIGHT leaves the height to the ad).
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    fun getWidthInPixels(context: Context): Int = (width * context.resources.displayMetrics.density).toInt()

    fun getHeightInPixels(context: Context): Int = (height * context.resources.displayMetrics.density).toInt()

    override fun equals(other: Any?): Boolean = other is AdSize && other.width == width && other.height == height

    override fun hashCode(): Int = width * 31 + height

    override fun toString(): String = "${width}x$height"

    companion object {
        const val FULL_WIDTH = -1
        const val AUTO_HEIGHT = -2

        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)

        @JvmStatic
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int): AdSize = AdSize(width, maxHeight)

        @JvmStatic
        fun getCurrentOrientationInlineAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, AUTO_HEIGHT)

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, 50)
    }
}
