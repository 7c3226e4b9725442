/*
 * Composes a VAST ad for a native banner. Each invocation checks the modifier's change state, then
 * either lets the composer skip or builds a renderer, a mute button and wrapped default content.
 * It hands these, together with the view model and visibility tracker, to vastAd. All three
 * handlers given to the renderer are the same onClick callback.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModelImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposeDefaults
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposeRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.WrappedComposableContent
import com.music.mp3.audio.musicplayer.R
import composables.muteButton
import composables.vastAd
import wc.q_2
import app.graphics.p_2

// Renders the VAST ad for a native banner, driving the composer directly.
internal class VastComposableLambda(
    private val onClick: () -> Unit,
    viewModel: VastAdViewModelImpl,
    private val viewVisibilityTracker: ViewVisibilityTracker,
) : (s0.h_2, g0.h_2, Int) -> Unit {
    private val viewModel: VastAdViewModel = viewModel

    override fun invoke(modifier: s0.h_2, composer: g0.h_2, changed: Int) {
        var dirty = changed
        // When changed has no bits under 0xe, dirty is set from the composer's g check on
        // modifier: 4 if it returns true, 2 otherwise. For example, changed 0 becomes 4 or 2.
        if ((changed and 0xe) == 0) {
            dirty = changed or if ((composer as androidx.compose.runtime.d_2).g(modifier)) 4 else 2
        }
        // For example, dirty 18 gives 18 and 0x5b = 18, so N() runs whenever z() is true. Dirty 2
        // or 4 never matches and always takes the else branch.
        if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.d_2).z()) {
            (composer as androidx.compose.runtime.d_2).N()
        } else {
            val backgroundColor = p_2.b
            val clickHandler = onClick
            val renderer = VastComposeRenderer(clickHandler, clickHandler, clickHandler)
            val composerImpl = composer as androidx.compose.runtime.d_2
            // Each S call is closed by the r(false) after its block, so keep them paired when
            // editing.
            composerImpl.S(-314360066)
            val muteButtonColor = p_2.d
            val muteButtonContent = muteButton(
                0L,
                0L,
                0L,
                s0.a_2.i,
                null,
                muteButtonColor,
                q_2.c0(R.drawable.moloco_twotone_volume_off_24, composerImpl),
                q_2.c0(R.drawable.moloco_twotone_volume_up_24, composerImpl),
                composerImpl,
                152592384,
                559,
            )
            composerImpl.r(false)
            val content = NativeAdComposables.defaultContent
            @Suppress("UNUSED_VARIABLE")
            val defaultFlags = VastComposeDefaults.defaultFlags
            composerImpl.S(1756131298)
            val wrappedContent = o0.a_2.b(composerImpl, -1279825651, WrappedComposableContent(content))
            composerImpl.r(false)
            // The last int arguments carry dirty's low bits shifted up three places, merged with
            // fixed bits. For example, dirty 4 gives (32 and 0x70) = 32.
            vastAd(
                viewModel,
                modifier,
                backgroundColor,
                null,
                muteButtonContent,
                null,
                null,
                null,
                renderer,
                null,
                null,
                wrappedContent,
                viewVisibilityTracker,
                composer,
                ((dirty shl 3) and 0x70) or 0x30db0d80,
                0,
                1024,
            )
        }
    }
}
