package com.dortalor.sdk.ik_sdk.ads4

internal suspend fun AdController.removeViewsCoroutine() {
    // The widget is the view group the ads go in. Unlike removeAllViews, this does not request a
    // layout pass.
    this.removeAllViewsInLayout()
}
