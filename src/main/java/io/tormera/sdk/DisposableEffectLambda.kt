/*
 * Ignores its c_2 argument and returns a new StateDisposable built from the host and the constant
 * 6.
 */
package io.tormera.sdk

import core.WebAdHost
import effects.StateDisposable
import g0.c_2

class DisposableEffectLambda(private val state: WebAdHost) :
    (c_2) -> StateDisposable {
    override fun invoke(p1: c_2): StateDisposable {
        return StateDisposable(state, 6)
    }
}
