/*
 * Builds the medium native ad, whose media slot plays a VAST video, as a ComposeView. The provider
 * keeps at most one VAST renderer and one coroutine scope, which are replaced on each successful
 * createNativeAdView and released by destroy. After the required title, icon, call-to-action and
 * VAST asset are found, it collects the renderer's states to drive the load and error callbacks,
 * starts loading, and returns a view whose content passes the renderer and the ad data to the
 * medium template.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import androidx.compose.runtime.d_2
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.VastNativeData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DefaultAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.ErrorType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ErrorHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.LoadHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.PrivacyClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.VastAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.VastRendererFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdErrorState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdStates
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import composeview.ImageLoader
import app.ads4.CoroutineBuilders
import kotlinx.coroutines.flow.e_2
import nativetemplate.NativeTemplateData
import scope.ServiceScope

internal class NativeMediumVideoAdViewProvider(
    adRenderer: DefaultAdRenderer
) : NativeAdViewProvider {
    /**
     * Set by createNativeAdView and cleared by destroy; the composed view refers to the same
     * renderer.
     */
    private var vastRenderer: VastAdRenderer? = null
    /**
     * Scope in which the renderer's state collection runs; cancelling it stops that collection.
     */
    private var renderScope: ServiceScope? = null
    private val adRenderer: AdRenderer = adRenderer

    /**
     * The renderer is destroyed before the scope is cancelled; a second call finds both fields
     * null and does nothing.
     */
    override fun destroy() {
        vastRenderer?.destroy()
        vastRenderer = null
        renderScope?.let { CoroutineBuilders.cancel(it, null) }
        renderScope = null
    }

    override fun createNativeAdView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        adData: NativeAdData,
        onClickHandler: ClickHandler,
        onLoaded: LoadHandler,
        showPrivacy: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: PrivacyClickHandler,
        onError: ErrorHandler
    ): ComposeView? {
        // A null from any of these lookups returns null before destroy runs, so an earlier
        // renderer and scope stay alive.
        val nativeTitle = NativeTemplateData.createTitle(adData, onClickHandler) ?: return null
        val nativeDescription = NativeTemplateData.createIcon(adData, onClickHandler) ?: return null
        val callToActionData = NativeTemplateData.createCallToAction(adData, onClickHandler) ?: return null
        // The VAST video asset is stored under key 3.
        val vastAsset = adData.assets[3] as VastAsset? ?: return null

        // Releases the previous renderer and scope before new ones are stored, so one provider
        // never runs two renderers at once.
        destroy()

        // The new scope is stored at once so that destroy can cancel it even if a later step
        // throws.
        val scope = CoroutineBuilders.createScope()
        renderScope = scope
        // The renderer is built from the asset's vastAd with fixed flags and zero values, and uses
        // the renderer passed to the constructor.
        val renderer = VastRendererFactory.createVastRenderer(
            vastAsset.vastAd,
            adRenderer,
            context,
            customUserEventBuilderService,
            true,
            false,
            0,
            0,
            0,
            false,
            false
        )
        vastRenderer = renderer
        // Launches the state collection in the new scope: an error state reports the asset load
        // error, loading reports false, loaded reports true and any other state is ignored.
        e_2.k(
            CoroutineBuilders.onEachState({ vastAdState: VastAdState ->
                when (vastAdState) {
                    is VastAdErrorState -> {
                        // The error is reported together with asset id 3, the same key the VAST
                        // asset was read from.
                        onError(ErrorType.NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR, 3)
                    }

                    VastAdStates.loading -> {
                        onLoaded(false)
                    }

                    VastAdStates.loaded -> {
                        onLoaded(true)
                    }

                    else -> {}
                }
            }, renderer.state),
            scope
        )
        // Loading starts only after the state collection has been launched in the scope.
        renderer.load()

        // Same flag handling as the compact provider: the low bits come from g(modifier), and the
        // value 18 with z() true calls N() instead of drawing.
        val content: (s0.h_2, g0.h_2, Int) -> Unit = { modifier, composer, changed ->
            var changed1 = changed
            if ((changed1 and 0xe) == 0) {
                changed1 = changed1 or (if ((composer as d_2).g(modifier)) 4 else 2)
            }
            if ((changed1 and 0x5b) == 18 && (composer as d_2).z()) {
                composer.N()
            } else {
                // This data is built inside the content lambda, so it is recreated on every
                // composition that reaches this branch; the renderer itself is the one created
                // above.
                val vastNativeData = VastNativeData(
                    renderer,
                    NativeTemplateData.createVastClickAction(vastAsset, onClickHandler)
                )
                val imageAdData = NativeTemplateData.createDescription(adData, onClickHandler)
                val ratingModel = NativeTemplateData.createRating(adData, onClickHandler)
                val privacyClick = if (showPrivacy) onPrivacyClick else null
                // Unlike the compact template, this call also receives viewVisibilityTracker.
                com.bumptech.glide.d_2.l(
                    modifier,
                    NativeMediumData(
                        vastNativeData,
                        nativeTitle,
                        imageAdData,
                        nativeDescription,
                        ratingModel,
                        callToActionData,
                        privacyClick,
                        { onClickHandler(null) }
                    ),
                    viewVisibilityTracker,
                    composer,
                    changed1 and 0xe,
                    0
                )
            }
        }
        // The content lambda is wrapped with a fixed key and turned into the returned view; the
        // renderer keeps loading in the background until destroy runs.
        return ImageLoader.createComposeView(
            context,
            androidx.compose.runtime.internal.a_2(1684208511, content, true)
        )
    }
}
