package com.dortalor.sdk.ik_sdk.ads4

import android.view.LayoutInflater

/**
 * Returns early with no context. A layoutRes of -1 still runs onPrepare, but skips hideSession and
 * inflation.
 */
internal suspend fun inflateLayout(controller: AdController) {
    val context = controller.context ?: return

    controller.onPrepare()

    if (controller.layoutRes != -1) {
        controller.hideSession()
        LayoutInflater.from(controller.context)
            .inflate(controller.layoutRes, controller.inflateTarget, true)
    }
}
