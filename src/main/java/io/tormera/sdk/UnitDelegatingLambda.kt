/*
 * Adapts a no-argument function to one returning Unit, discarding its result.
 */
package io.tormera.sdk

import kotlin.jvm.internal.Lambda

class UnitDelegatingLambda(
    private val delegate: Function0<*>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        delegate.invoke()
    }
}
