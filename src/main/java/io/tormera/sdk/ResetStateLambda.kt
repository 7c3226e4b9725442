package io.tormera.sdk

import core.ReleasedState

/**
 * Stateless singleton, so one instance can serve as the completion callback for any number of
 * claims.
 */
internal object ResetStateLambda : Function0<Unit> {
    override fun invoke() {
        ReleasedState.state = AdState.IDLE
    }
}
