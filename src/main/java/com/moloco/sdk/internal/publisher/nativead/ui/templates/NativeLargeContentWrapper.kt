/*
 * Keeps the arguments of a NativeListTemplate.NativeListContent call so it can be repeated with
 * the stored modifier, assets and defaults.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.b4_2
import kotlin.jvm.internal.Lambda

/** Re-runs the large native ad composable when its scope is recomposed. */
class NativeLargeContentWrapper(
    @JvmField val modifier: s0.h_2,
    @JvmField val assets: b4_2,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (g0.h_2, Int) -> Unit {

    override fun invoke(composer: g0.h_2, ignored: Int) {
        // Sets the lowest flag bit on the stored changed value; the Int argument of invoke is
        // ignored.
        val flags = changed or 1
        NativeListTemplate.NativeListContent(modifier, assets, composer, flags, defaults)
    }
}
