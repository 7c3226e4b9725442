/*
 * Keeps the arguments of a com.bumptech.glide.d_2.l call so it can be repeated with the stored
 * modifier, data, vastStyles and defaults.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastStyles
import kotlin.jvm.internal.Lambda

/** Re-runs the medium native ad composable when its scope is recomposed. */
class NativeMediumContentWrapper(
    @JvmField val modifier: s0.h_2,
    @JvmField val data: NativeMediumData,
    @JvmField val vastStyles: VastStyles,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (g0.h_2, Int) -> Unit {

    override fun invoke(composer: g0.h_2, ignored: Int) {
        // changed or 1 forces the lowest flag bit on; the Int argument of invoke is unused.
        com.bumptech.glide.d_2.l(modifier, data, vastStyles, composer, changed or 1, defaults)
    }
}
