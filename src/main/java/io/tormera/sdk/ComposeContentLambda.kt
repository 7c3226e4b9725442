/*
 * Compose content lambda that renders ad content with its stored modifier, passing its flags with
 * the lowest bit set.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import core.AdComposables

internal class ComposeContentLambda(
    private val modifier: Modifier,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AdComposables.AdContent(modifier, composer, this.flags or 1)
    }
}
