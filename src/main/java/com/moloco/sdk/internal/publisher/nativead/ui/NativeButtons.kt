/*
 * Two public composables build ad buttons by passing a sized modifier, a shape value, a label text
 * size and a click handler to one private helper. The helper draws a material button with colors
 * built from buttonBackgroundColor, the shared buttonPadding and a single-line NativeText label.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.buttonBackgroundColor
import s0.g_2
import s0.h_2
import wc.q_2
import app.graphics.d0_2
import app.graphics.p_2
import app.graphics.y_2
import app.graphics.z_2
import z.v_2

private val ButtonShape = b0.f_2.a(3)
private val buttonTextSize = q_2.L(10)
private val buttonColors: y_2 = z_2.a
private val secondaryTextSize = q_2.L(12)
private val buttonPadding = v_2(10.dp, 0.dp, 10.dp, 0.dp)

@Composable
fun PrimaryButton(
    modifier: h_2 = g_2.b,
    text: String,
    onClick: () -> Unit
) {
    // PrimaryButton passes buttonColors as the shape and the 12-unit secondaryTextSize as the
    // label size. It wraps the caller's modifier with o_2.d and then o_2.e at 33 dp.
    ButtonWithShape(
        modifier = o_2.e(o_2.d(modifier), 33.dp),
        shape = buttonColors,
        color = secondaryTextSize,
        text = text,
        onClick = onClick
    )
}

@Composable
private fun ButtonWithShape(
    modifier: h_2 = g_2.b,
    shape: d0_2,
    color: Long,
    text: String,
    onClick: () -> Unit
) {
    // Taps are handled only through the onClick given here, because the inner label passes a null
    // onAction.
    androidx.compose.material.a_2.a(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = e0.a_2.b(
            buttonBackgroundColor, p_2.d
        ),
        contentPadding = buttonPadding,
        content = {
            // The button's "color" argument is the label's text size.
            NativeText(
                text = text,
                maxLines = 1,
                size = color,
                style = w1.o_2.f,
                onAction = null
            )
        }
    )
}

@Composable
fun SecondaryButton(
    modifier: h_2 = g_2.b,
    text: String,
    onClick: () -> Unit
) {
    // SecondaryButton applies 94 dp and 30 dp to the caller's modifier and uses ButtonShape with
    // the 10-unit buttonTextSize.
    ButtonWithShape(
        modifier = o_2.g(modifier, 94.dp, 30.dp),
        shape = ButtonShape,
        color = buttonTextSize,
        text = text,
        onClick = onClick
    )
}
