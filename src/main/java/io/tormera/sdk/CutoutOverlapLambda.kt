/*
 * Mirrors the inverse check by testing each of the cutout's four corners against the view's bounds
 * through CutoutPadding.isInRange.
 */
package io.tormera.sdk

import android.graphics.Rect
import app.ads4.CutoutPadding

internal class CutoutOverlapLambda(private val overlapHelper: CutoutPadding) : (Rect, Rect) -> Boolean {
    // True when any corner of the cutout lies within the view's bounds
    override operator fun invoke(cutout: Rect, view: Rect): Boolean {
        // && binds tighter than ||, so a single corner passing both axis tests returns true; if
        // isInRange accepts values between its bounds, a cutout lying wholly inside the view
        // matches here even though no view corner lies in the cutout.
        return overlapHelper.isInRange(cutout.left, view.left, view.right) &&
                overlapHelper.isInRange(cutout.top, view.top, view.bottom) ||
                overlapHelper.isInRange(cutout.left, view.left, view.right) &&
                overlapHelper.isInRange(cutout.bottom, view.top, view.bottom) ||
                overlapHelper.isInRange(cutout.right, view.left, view.right) &&
                overlapHelper.isInRange(cutout.top, view.top, view.bottom) ||
                overlapHelper.isInRange(cutout.right, view.left, view.right) &&
                overlapHelper.isInRange(cutout.bottom, view.top, view.bottom)
    }
}
