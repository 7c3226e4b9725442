package com.dortalor.sdk.ik_sdk.ads4

internal suspend fun AdController.removeViewsCoroutine() {
    // Does nothing when viewGroup is null. Unlike removeAllViews, this does not request a layout
    // pass.
    this.viewGroup?.removeAllViewsInLayout()
}
