package io.tormera.sdk

/**
 * Lambda that closes if drag delta > 30
 */
fun DragThresholdLambda(onDismiss: () -> Any?) = { delta: Float ->
    if (delta > 30f) {
        // The check is strictly greater, so a delta of exactly 30 does nothing, and each delta is
        // checked alone rather than summed.
        onDismiss.invoke()
    }
}
