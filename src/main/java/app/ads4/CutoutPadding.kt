/*
 * Works out extra padding that moves a target area clear of screen cutouts, and sets up a window
 * to draw under cutouts. computePadding places each crossing cutout in a three-by-three screen
 * grid, maps that cell through a search order and a side table to one edge, and pushes that edge
 * past the cutout. Padding builds up across obstacles, and each later cutout is tested against the
 * area as already shifted.
 */
package app.ads4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Build
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.dispatch4.CutoutModeApplier

internal class CutoutPadding {

    /**
     * Cutout rectangles in pixels, read by computePadding; when the list is empty, the pixel
     * padding stays zero.
     */
    var obstacles = emptyList<Rect>()

    private fun searchOrder(): IntArray {
        // Makes a fresh copy of the first eight search positions on each call; arraycopy throws if
        // the source holds fewer than eight.
        val order = IntArray(8)
        System.arraycopy(CommonUtils.searchOrder, 0, order, 0, order.size)
        return order
    }

    /**
     * Strict on both ends: a value equal to start or end is out of range, so edges that only touch
     * do not count as overlap.
     */
    fun isInRange(value: Int, start: Int, end: Int): Boolean =
        value > start && value < end

    fun computePadding(context: Context, defaultPadding: Rect, target: Rect): Rect {
        val p = Rect()
        val overlapInverse = { cutout: Rect, area: Rect ->
            (isInRange(area.left, cutout.left, cutout.right) || isInRange(area.right, cutout.left, cutout.right)) &&
                (isInRange(area.top, cutout.top, cutout.bottom) || isInRange(area.bottom, cutout.top, cutout.bottom))
        }
        // True when a cutout edge lies inside the area on both axes; overlapInverse tests the
        // area's edges inside the cutout, which catches an area smaller than the cutout.
        val overlap = { cutout: Rect, area: Rect ->
            (isInRange(cutout.left, area.left, area.right) || isInRange(cutout.right, area.left, area.right)) &&
                (isInRange(cutout.top, area.top, area.bottom) || isInRange(cutout.bottom, area.top, area.bottom))
        }
        val shifted = Rect(target)
        obstacles.forEach { cutout ->
            val crossing = overlap(cutout, shifted) || overlapInverse(cutout, shifted)
            if (!crossing) return@forEach
            val (screenWidth, screenHeight) = CommonUtils.screenSize(context)
            val leftThird = screenWidth / 3
            val rightThird = screenWidth * 2 / 3
            // With a width of 1080, the thirds fall at 360 and 720, so a cutout from 500 to 580 is
            // column 2 and one from 0 to 120 is column 1.
            val column = when {
                cutout.left < leftThird && cutout.right < leftThird -> 1
                cutout.left > rightThird && cutout.right > rightThird -> 3
                else -> 2
            }
            val topThird = screenHeight / 3
            val bottomThird = screenHeight * 2 / 3
            val row = when {
                cutout.top < topThird && cutout.bottom < topThird -> 1
                cutout.top > bottomThird && cutout.bottom > bottomThird -> 3
                else -> 2
            }
            // First position in search order whose screen column and row match the cutout
            val position = searchOrder().firstOrNull { result ->
                val positionColumn = when (result) {
                    1, 4, 6 -> 1
                    2, 7 -> 2
                    3, 5, 8 -> 3
                    else -> throw NullPointerException()
                }
                if (positionColumn != column) return@firstOrNull false
                val positionRow = when (result) {
                    1, 2, 3 -> 1
                    4, 5 -> 2
                    6, 7, 8 -> 3
                    else -> throw NullPointerException()
                }
                positionRow == row
            }
            // When no position matches, side is -1 and this cutout adds no padding.
            val side = if (position == null) -1 else SeqUtils.sideOrder[position - 1]
            when (side) {
                1 -> {
                    // The gap from the cutout's far edge to the area's near edge, plus the default
                    // padding in pixels; a cutout right of 200, an area left of 150 and a default
                    // of 8 px give 58.
                    p.left = Math.abs(cutout.right - shifted.left) + CommonUtils.dpToPx(defaultPadding.left)
                }
                2 -> {
                    p.top = Math.abs(cutout.bottom - shifted.top) + CommonUtils.dpToPx(defaultPadding.top)
                }
                3 -> {
                    p.right = Math.abs(cutout.left - shifted.right) + CommonUtils.dpToPx(defaultPadding.right)
                }
                4 -> {
                    p.left = Math.abs(cutout.right - shifted.left) + CommonUtils.dpToPx(defaultPadding.left)
                }
                5 -> {
                    p.right = Math.abs(cutout.left - shifted.right) + CommonUtils.dpToPx(defaultPadding.right)
                }
                6 -> {
                    p.left = Math.abs(cutout.right - shifted.left) + CommonUtils.dpToPx(defaultPadding.left)
                }
                7 -> {
                    p.bottom = Math.abs(cutout.top - shifted.bottom) + CommonUtils.dpToPx(defaultPadding.bottom)
                }
                8 -> {
                    p.right = Math.abs(cutout.left - shifted.right) + CommonUtils.dpToPx(defaultPadding.right)
                }
            }
            // Rebuilds the shifted area from the original target plus the running padding, so the
            // area is not moved twice.
            shifted.left = target.left + p.left
            shifted.top = target.top + p.top
            shifted.right = target.right + p.right
            shifted.bottom = target.bottom + p.bottom
        }
        // The pixel padding is turned back into dp and added to the default, so the result uses
        // the same units as defaultPadding.
        return Rect(defaultPadding.left + CommonUtils.pxToDp(p.left), defaultPadding.top + CommonUtils.pxToDp(p.top), defaultPadding.right + CommonUtils.pxToDp(p.right), defaultPadding.bottom + CommonUtils.pxToDp(p.bottom))
    }

    fun applyCutoutMode(activity: Activity) {
        val minSdk = 30
        if (Build.VERSION.SDK_INT < minSdk) {
            return
        }
        // Only modes 3 and 1 from the launching intent go further; a missing extra reads as -1 and
        // does nothing.
        val cutoutMode = activity.intent.getIntExtra("pAOKCM", -1)
        val cutouts = 3
        val aboveCutout = 1
        if (Build.VERSION.SDK_INT >= minSdk && cutoutMode in listOf(cutouts, aboveCutout)) {
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            val decorView = activity.window.decorView
            val onApplyWindowInsetsListener = WindowInsetsListener(this)
            ViewCompat.setOnApplyWindowInsetsListener(decorView, onApplyWindowInsetsListener)
            var context: Context = activity
            var hostActivity: Activity? = null
            // Unwraps ContextWrapper layers until an Activity is found; a context that is neither
            // an Activity nor a wrapper ends the search.
            while (true) {
                val current = context
                if (current is Activity) {
                    hostActivity = current
                    break
                }
                if (current is ContextWrapper) context = current.baseContext
                else break
            }
            // Without a host activity, the mode is not applied.
            val layoutParams = hostActivity?.window?.attributes ?: return
            CutoutModeApplier.apply(layoutParams)
        }
    }

}
