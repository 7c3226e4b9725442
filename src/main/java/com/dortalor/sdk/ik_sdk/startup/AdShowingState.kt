package com.dortalor.sdk.ik_sdk.startup

/**
 * Whether the SDK's first (open) ad is being handled; the resume-ad flow stays away while it is.
 */
object AdShowingState {
    @Volatile
    var isShowing: Boolean = false
}
