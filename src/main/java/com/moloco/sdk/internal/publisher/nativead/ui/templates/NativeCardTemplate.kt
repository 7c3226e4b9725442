/*
 * Wraps the shared medium layout for card ads, feeding it the header flag and callbacks read from
 * the data and drawing the body through NativeContainerContent.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.b4_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumTemplate.NativeMediumContent

object NativeCardTemplate {
    /**
     * Also serves as the main image's end padding in mainImageContent.
     */
    val innerPadding = 19.dp

    @Composable
    fun NativeCardContent(
        modifier: Modifier = Modifier,
        data: b4_2,
        content: @Composable (showAction: Boolean) -> Unit
    ) {
        // The body receives the header flag, which is true if the label or the button was drawn.
        NativeMediumContent(
            modifier = modifier,
            showAction = (data.b as ClickableText?) != null,
            onAction = data.f as (() -> Unit)?,
            onSecondaryAction = data.g as (() -> Unit)?,
            content = {
                NativeContainerContent(
                    showAction = it,
                    data = data,
                    content = content
                )
            }
        )
    }
}
