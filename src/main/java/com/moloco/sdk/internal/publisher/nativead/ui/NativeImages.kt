/*
 * Two public composables show an ad image at fixed sizes of 42 dp and 64 dp, each with its own
 * corner shape. They delegate to one private helper that loads imageUri through a Coil composable,
 * with an optional click handler.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import s0.g_2
import s0.h_2
import vm.f0_2

private val smallCornerShape = b0.f_2.a(7)

private val mediumCornerShape = b0.f_2.a(5)

@Composable
fun ThumbnailImage(
    modifier: h_2 = g_2.b,
    imageUri: String,
    onClick: (() -> Unit)?
) {
    AdIcon(
        modifier = o_2.f(modifier, 42.dp),
        imageUri = imageUri,
        shape = mediumCornerShape,
        onClick = onClick
    )
}

@Composable
fun LargeImage(
    modifier: h_2 = g_2.b,
    imageUri: String,
    onClick: (() -> Unit)?
) {
    AdIcon(
        modifier = o_2.f(modifier, 64.dp),
        imageUri = imageUri,
        shape = smallCornerShape,
        onClick = onClick
    )
}

@Composable
private fun AdIcon(
    modifier: h_2 = g_2.b,
    imageUri: String,
    shape: b0.e_2,
    onClick: (() -> Unit)?
) {
    // The modifier is shaped first and then given onClick, which may be null. The image is scaled
    // with l1.b_2.a and described as "ad icon".
    coil.compose.b_2.a(
        model = imageUri,
        contentDescription = "ad icon",
        modifier = co.b_2.M(f0_2.q(modifier, shape), onClick),
        contentScale = l1.b_2.a
    )
}
