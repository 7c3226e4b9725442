/*
 * A function object that returns the display metrics of the system Resources rather than those of
 * any app context.
 */
package com.dortalor.sdk.ads

import android.content.res.Resources
import android.util.DisplayMetrics

internal object DisplayMetricsProvider : () -> DisplayMetrics {
    override fun invoke(): DisplayMetrics {
        return Resources.getSystem().displayMetrics
    }
}
