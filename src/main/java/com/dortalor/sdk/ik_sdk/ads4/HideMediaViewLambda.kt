/*
 * Sets controller.inflateTarget to GONE so it takes no layout space, and does nothing when it is
 * null.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.View

internal suspend fun hideMediaView(controller: AdController) {
    controller.inflateTarget?.visibility = View.GONE
}
