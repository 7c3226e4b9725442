/*
 * Calls the action each time a reported visibility exceeds 30; exactly 30 does not trigger it.
 */
package io.tormera.sdk

internal class VisibilityThresholdLambda(
    private val onThresholdReached: () -> Unit,
) : (Float) -> Unit {
    override fun invoke(visibility: Float) {
        if (visibility > 30f) {
            onThresholdReached()
        }
    }
}
