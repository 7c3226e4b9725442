/*
 * Shared callback that does nothing, for parameters that require a () -> Unit.
 */
package io.tormera.sdk

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
