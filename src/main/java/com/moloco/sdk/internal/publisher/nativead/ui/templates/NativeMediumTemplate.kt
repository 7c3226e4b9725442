/*
 * Draws the shared frame of medium native ads: a colored rectangular column that routes container
 * taps to the secondary action, an optional header row with the sponsored label and action button,
 * then the caller's body.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.SponsoredLabel
import compose.PrimaryButton
import compose.withClickable
import app.graphics.p_2
import z.t_2

object NativeMediumTemplate {
    val containerColor = p_2.d

    @Composable
    fun NativeMediumContent(
        modifier: Modifier = Modifier,
        showAction: Boolean,
        onAction: (() -> Unit)?,
        onSecondaryAction: (() -> Unit)?,
        content: @Composable ColumnScope.(showAction: Boolean) -> Unit,
    ) {
        // The fill and the secondary-action click apply to the whole container, including the
        // header row.
        val newModifier = modifier
            .background(containerColor, RectangleShape)
            .withClickable(onSecondaryAction)
            .then(t_2.b)

        Column(modifier = newModifier) {
            // The header row holds the sponsored label and/or the action button
            val showHeader = showAction || onAction != null

            // For example, showAction false with a non-null onAction gives a row that holds only
            // the spacer and the button.
            if (showHeader) {
                Row(modifier = o_2.e(Modifier, 20.dp)) {
                    if (showAction) {
                        SponsoredLabel(
                            modifier = Modifier
                                .padding(start = 1.dp, top = 1.dp)
                        )
                    }

                    if (onAction != null) {
                        // By taking all the leftover width, the spacer pushes the button to the
                        // end of the row.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                        )

                        PrimaryButton(
                            onClick = onAction,
                        )
                    }
                }
            }
            // The body gets showHeader rather than showAction, so it learns whether a header row
            // sits above it.
            content(showHeader)
        }
    }
}
