/*
 * Reports progress divided by duration, capped above at 1, so 12 of 10 gives 1.
 */
package io.tormera.sdk

import app.ads4.FullscreenAdViewModel

private class ProgressFractionLambda(private val owner: FullscreenAdViewModel) : () -> Float {
    override fun invoke(): Float {
        val value = owner.progress.value / owner.duration.value
        return if (value > 1.0f) 1.0f else value
    }
}
