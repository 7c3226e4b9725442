package app.ads4

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Small helpers shared by the ad SDK's classes.
 */
internal object CommonUtils {
    /** Plain, case-sensitive substring test. */
    @JvmStatic
    fun contains(text: String, part: String): Boolean = text.contains(part)

    /**
     * The order in which the eight screen positions around the centre are tried (1 top-left, 2 top,
     * 3 top-right, 4 left, 5 right, 6 bottom-left, 7 bottom, 8 bottom-right).
     */
    @JvmField
    val searchOrder: IntArray = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    /** Density-independent pixels to screen pixels. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** Screen pixels to density-independent pixels. */
    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()

    /** The screen's width and height in pixels. */
    @JvmStatic
    fun screenSize(context: Context): Pair<Int, Int> =
        context.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
}
