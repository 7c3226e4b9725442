/*
 * Wraps a no-argument function, and invoking the wrapper simply calls it.
 */
package io.tormera.sdk

class UnitFunctionWrapperLambda(private val function: () -> Unit) : () -> Unit {
    override fun invoke() {
        function()
    }
}
