package io.tormera.sdk

/**
 * A shared callback for places that need an action that does nothing.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
