package io.tormera.sdk

import app.ads4.FullscreenAdBase
import app.ads4.ShowState

/**
 * Forwards every state first, then re-shows only when an activity exists, the state has a show and
 * the call to action was taken while offline (the ad then was only marked claimed), so the store
 * page opens once the network is back.
 */
internal class FullscreenStateListener(private val behaviour: FullscreenAdBase) : (ShowState) -> Unit {
    override fun invoke(state: ShowState) {
        val hasShow = state.hasShow
        behaviour.dispatchState(hasShow)
        val activity = behaviour.activity
        if (activity != null && hasShow && behaviour.claimed) {
            // clickSource must be set whenever those three hold, or this throws.
            val clickSource = behaviour.clickSource!!
            behaviour.show(activity, clickSource)
        }
    }
}
