package com.dortalor.sdk.ik_sdk.ads4

import android.view.LayoutInflater

/**
 * Returns early with no context. A layoutRes of -1 (NO_ID) still marks the show as started, but
 * leaves the widget's content and inflates nothing.
 */
internal suspend fun inflateLayout(controller: AdController) {
    val context = controller.context ?: return

    controller.prepareShow()

    if (controller.layoutRes != -1) {
        controller.container.removeAllViewsInLayout()
        LayoutInflater.from(controller.context)
            .inflate(controller.layoutRes, controller.container, true)
    }
}
