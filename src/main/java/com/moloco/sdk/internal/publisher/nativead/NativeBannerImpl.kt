/*
 * Hosts a NativeBannerView as a full-size child and exposes it through the NativeBanner API.
 * Loading, show-listener handling, the shown state and teardown all pass straight to that view,
 * while the request requirements come from the components holder. The view is given a factory that
 * builds a NativeAdImpl from each bid's adm markup, and a factory that wraps show listeners in a
 * DelegatingShowListener.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.view.ViewGroup
import com.moloco.sdk.internal.publisher.NativeBannerView
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.defaultImpressionTrackingUrlTransformer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewLifecycleOwner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTrackerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import org.jetbrains.annotations.Nullable
import flow.core.j0_2

@Suppress("TooManyFunctions")
internal class NativeBannerImpl(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    watermark: String,
    isAdRevalidationEnabled: Boolean,
    componentsHolder: NativeAdComponents,
    viewVisibilityTracker: ViewVisibilityTrackerImpl,
    viewLifecycleOwner: AdViewLifecycleOwner,
    persistentHttpRequest: PersistentHttpRequest,
) : NativeBanner(context) {
    /**
     * This is a property initializer, so the view exists before the init block below attaches it.
     * The factory lambda ignores its fifth argument and hands the bid markup, the holder's view
     * provider, the visibility tracker and persistentHttpRequest to NativeAdImpl.
     */
    private val adView = NativeBannerView(
        context,
        appLifecycleTrackerService,
        customUserEventBuilderService,
        watermark,
        isAdRevalidationEnabled,
        viewLifecycleOwner,
        { adContext, customUsrEvtSrv, bid, externalLinkHandler, _ ->
            NativeAdImpl(
                adContext,
                customUsrEvtSrv,
                bid.adm,
                componentsHolder.nativeAdViewProvider,
                viewVisibilityTracker,
                externalLinkHandler,
                persistentHttpRequest,
                defaultImpressionTrackingUrlTransformer,
            )
        },
        ::createNativeBannerAdShowListener,
        AdRenderer(context, null),
    )

    init {
        addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Read once at construction and returned unchanged by the getter below.
     */
    private val requirements: NativeAdOrtbRequestRequirements.Requirements = componentsHolder.requirements

    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements
        get() = requirements

    override val isViewShown: j0_2<Boolean>
        get() = adView.isViewShown

    @Nullable
    override fun getAdShowListener(): BannerAdShowListener? {
        return adView.getAdShowListener()
    }

    /**
     * Reports the load state held by the view's adLoader rather than any state of this class.
     */
    override fun isLoaded(): Boolean {
        return adView.adLoader.isLoaded
    }

    override fun load(bidResponseJson: String, listener: AdLoad.Listener) {
        adView.load(bidResponseJson, listener)
    }

    override fun setAdShowListener(@Nullable adShowListener: BannerAdShowListener?) {
        adView.setAdShowListener(adShowListener)
    }

    /**
     * The view is destroyed before it is detached, and the banner still holds its adView reference
     * afterwards.
     */
    override fun destroy() {
        adView.destroy()
        this.removeView(adView)
    }
}
