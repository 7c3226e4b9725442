/*
 * A zero-argument callback that returns the SDK state to IDLE.
 */
package io.tormera.sdk

internal object ResetStateLambda : Function0<Unit> {
    override fun invoke() {
        TormeraAds.state = AdState.IDLE
    }
}
