/*
 * Lets a no-argument callback serve as a LoadError handler, discarding the error.
 */
package io.tormera.sdk

class Function0Adapter(private val callback: () -> Unit) : (LoadError) -> Unit { override fun invoke(p1: LoadError) = callback.invoke() }
