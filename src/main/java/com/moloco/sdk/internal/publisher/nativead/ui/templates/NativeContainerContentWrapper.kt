/*
 * Holds the arguments of a NativeCardTemplate.NativeCardContent call so the same call can be made
 * again with the stored values.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.b4_2
import kotlin.jvm.internal.Lambda
import z.k_2

/** Re-runs the native card composable when its scope is recomposed. */
class NativeContainerContentWrapper(
    @JvmField val modifier: s0.h_2,
    @JvmField val assets: b4_2,
    @JvmField val content: (k_2, g0.h_2, Int) -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (g0.h_2, Int) -> Unit {

    override fun invoke(composer: g0.h_2, ignored: Int) {
        // changed or 1 forces the lowest flag bit on; the Int argument of invoke is not used.
        NativeCardTemplate.NativeCardContent(modifier, assets, content, composer, changed or 1, defaults)
    }
}
