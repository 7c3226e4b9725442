/*
 * Recomposition callback that calls AnimationView again with the captured modifier. It ignores the
 * incoming changed value and passes the captured flags with bit 1 set.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import core.AnimationView

private class AnimationViewRecompose(private val modifier: Modifier, private val changedFlags: Int) : (
    Composer,
    Int
) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AnimationView(modifier = modifier, composer = composer, changed = changedFlags or 1)
    }
}
