/*
 * Wraps a modifier so that taps call the given action through a UnitDelegatingLambda, with no
 * visual press indication.
 */
package io.tormera.sdk

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableModifier(private val onClick: () -> Unit) : @Composable (Modifier, Composer, Int) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // remember keeps one interaction source across recompositions, so it is not recreated on
        // each pass.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = UnitDelegatingLambda(onClick),
        )
    }

}
