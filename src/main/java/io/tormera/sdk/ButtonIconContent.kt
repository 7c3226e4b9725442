/*
 * Composable that shows an image for the given index. It has no content description, so
 * accessibility services treat it as decorative.
 */
package io.tormera.sdk

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import l1.b_2
import wc.q_2

@Composable
private fun ButtonIconContent(index: Int) {
    Image(
        painter = q_2.c0(index),
        contentDescription = null,
        modifier = q_2.Y(o_2.c(Modifier), 2),
        contentScale = b_2.e,
    )
}
