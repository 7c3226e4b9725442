/*
 * Draws the medium ad's media inside the caller's scope. data.media is cast to VastNativeData, and
 * its onClick is attached to the modifier through co.b_2.M. The same onClick is passed three times
 * to the VastComposeRenderer that co.b_2.Q receives along with the view model and vastStyles.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastStyles
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposeRenderer
import kotlin.jvm.internal.Lambda
import wc.q_2
import app.graphics.p_2
import z.k_2

/**
 * Body of the medium native ad: renders the VAST media, clickable through the media's click action.
 */
class NativeMediumContent(
    @JvmField val data: NativeMediumData,
    @JvmField val vastStyles: VastStyles,
    @JvmField val changed: Int
) : Lambda<Unit>(3), (k_2, g0.h_2, Int) -> Unit {

    override fun invoke(scope: k_2, composer: g0.h_2, flags: Int) {
        val dirty = if ((flags and 0xe) == 0) {
            flags or (if ((composer as androidx.compose.runtime.d_2).g(scope)) 4 else 2)
        } else {
            flags
        }
        // 0x5b keeps bits 0,1,3,4,6, and only 18 allows the N branch. flags=16 with g(scope) false
        // gives 18, while flags=0 gives 2 and runs the body.
        if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.d_2).z()) {
            (composer as androidx.compose.runtime.d_2).N()
        } else {
            val data = this.data
            val media = data.media as VastNativeData
            val mediaModifier = co.b_2.M(
                androidx.compose.foundation.layout.o_2.d(
                    k_2.a(scope, q_2.Z(s0.g_2.b, NativeCardTemplate.innerPadding, 6))
                ),
                media.onClick
            )
            val onClick = (data.media as VastNativeData).onClick
            // Only the 0x380 bits of the stored changed value are forwarded to Q.
            co.b_2.Q(
                media.viewModel, mediaModifier, p_2.b, null, null, null, null, null,
                VastComposeRenderer(onClick, onClick, onClick),
                null, null, null, vastStyles, composer, 819662208, changed and 0x380, 3088
            )
        }
    }
}
