/*
 * Renders list-style native ads by reusing the medium layout's header and container, with
 * NativeLargeContent drawing the body from the same data.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.b4_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumTemplate.NativeMediumContent

object NativeListTemplate {
    val horizontalPadding = 18.dp
    val verticalPadding = 10.dp

    @Composable
    fun NativeListContent(
        modifier: Modifier = Modifier,
        data: b4_2,
    ) {
        // The header flag passed to the body is ignored here; NativeLargeContent gets only the
        // data.
        NativeMediumContent(
            modifier = modifier,
            showAction = (data.b as ClickableText?) != null,
            onAction = data.f as (() -> Unit)?,
            onSecondaryAction = data.g as (() -> Unit)?,
            content = {
                NativeLargeContent(data)
            }
        )
    }
}
