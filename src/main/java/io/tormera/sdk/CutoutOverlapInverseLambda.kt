/*
 * Tests whether a view rectangle overlaps a display cutout by checking each of the view's four
 * corners against the cutout's bounds, with every single-axis test done by
 * CutoutPadding.isInRange.
 */
package io.tormera.sdk

import android.graphics.Rect
import app.ads4.CutoutPadding

internal class CutoutOverlapInverseLambda(private val overlapHelper: CutoutPadding) : (Rect, Rect) -> Boolean {
    // True when any corner of the view lies within the cutout's bounds
    override operator fun invoke(cutout: Rect, view: Rect): Boolean {
        // Each corner pairs an x test with a y test, and && binds tighter than ||, so one passing
        // pair is enough; for cutout (0,0,100,50) and view (80,40,200,300) the view's top-left
        // corner (80,40) passes if isInRange accepts values between its bounds.
        return overlapHelper.isInRange(view.left, cutout.left, cutout.right) &&
                overlapHelper.isInRange(view.top, cutout.top, cutout.bottom) ||
                overlapHelper.isInRange(view.left, cutout.left, cutout.right) &&
                overlapHelper.isInRange(view.bottom, cutout.top, cutout.bottom) ||
                overlapHelper.isInRange(view.right, cutout.left, cutout.right) &&
                overlapHelper.isInRange(view.top, cutout.top, cutout.bottom) ||
                overlapHelper.isInRange(view.right, cutout.left, cutout.right) &&
                overlapHelper.isInRange(view.bottom, cutout.top, cutout.bottom)
    }
}
