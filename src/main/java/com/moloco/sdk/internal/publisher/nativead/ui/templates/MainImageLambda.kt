/*
 * Builds a column slot that loads a native ad's main image from its URI and routes taps to the
 * image's callback.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import compose.withClickable
import l1.b_2

fun mainImageContent(data: NativeMediumData): @Composable ColumnScope.() -> Unit = {
    val image = data.media as ImageData

    AsyncImage(
        model = image.uri,
        contentDescription = "main image",
        modifier = o_2.d(
            Modifier
                .padding(end = NativeCardTemplate.innerPadding)
                .weight(1f)
        )
            .withClickable(image.onClick),
        contentScale = b_2.b
    )
}
