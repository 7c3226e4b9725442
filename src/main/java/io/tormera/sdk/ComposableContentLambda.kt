/*
 * Renders Composables.Button with the captured arguments. The change mask passed in at call time
 * is ignored, and the captured mask is sent with bit 0 set.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import core.Composables
import widgets.ButtonState
import app.graphics.t_2

class ComposableContentLambda(
    private val state: ButtonState,
    private val modifier: t_2,
    private val enabled: Boolean,
    private val enabledFlag: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        Composables.Button(state, modifier, enabled, enabledFlag, onClick, composer, changed or 0b00000001)
    }
}
