/*
 * Tears down the ad in an AdController slot as a suspend lambda run in a coroutine scope. It uses
 * the holder's loaded ad, or fallbackAd when the holder or its ad is null, and first removes the
 * holder's listener. Then, depending on the ad type, it detaches the view from its parent and
 * destroys it. It also destroys any view of the same type found one or two layouts deep in
 * slot.container. Each step runs in runCatching, so a throw ends only that step. At the end it
 * clears the holder's ad and removes its listener again.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.fyber.fairbid.ads.banner.BannerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ad.NativeMaxAdHolder
import kotlinx.coroutines.CoroutineScope

internal class DestroyAdLambda(
    private val loadedAdHolder: IKSdkBaseLoadedAd?,
    private val fallbackAd: Any?,
    private val slot: AdController
) : suspend (CoroutineScope) -> Unit {
    private var scope: CoroutineScope? = null

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope = coroutineScope
        loadedAdHolder?.removeListener()
        // For example, if loadedAdHolder is null, fallbackAd is used. An ad of none of the listed
        // types matches no branch, so only the final cleanup runs.
        val ad = loadedAdHolder?.loadedAd ?: fallbackAd
        // The ad view may sit one or two layouts deep inside the container.
        when (ad) {
            is NativeAd -> {
                // A NativeAd is not a view, so this step detaches the NativeAdView that wraps
                // slot.view.
                runCatching {
                    (slot.view?.parent as? NativeAdView)?.let { v ->
                        if (v.parent != null) (v.parent as? ViewGroup)?.removeView(v)
                    }
                }

                // ad.destroy() comes first, so if it throws, the lookups below in this same block
                // are skipped.
                runCatching {
                    ad.destroy()

                    (((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? NativeAdView)?.destroy()
                    (slot.view?.parent as? NativeAdView)?.destroy()
                    (((((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? NativeAdView)?.destroy()
                }
            }

            is AdView -> {
                // Removal and destroy are in separate runCatching blocks, so destroy still runs if
                // removal throws.
                runCatching {
                    if (ad.parent != null) (ad.parent as? ViewGroup)?.removeView(ad)
                }

                runCatching {
                    ad.destroy()

                    (((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? AdView)?.destroy()
                    (((((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? AdView)?.destroy()
                }
            }

            is AdManagerAdView -> {
                runCatching {
                    if (ad.parent != null) (ad.parent as? ViewGroup)?.removeView(ad)
                }

                runCatching {
                    ad.destroy()

                    (((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? AdManagerAdView)?.destroy()
                    (((((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? AdManagerAdView)?.destroy()
                }
            }

            is MaxAdView -> {
                runCatching {
                    if (ad.parent != null) (ad.parent as? ViewGroup)?.removeView(ad)
                }

                runCatching {
                    ad.destroy()

                    (((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? MaxAdView)?.destroy()
                    (((((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? MaxAdView)?.destroy()
                }
            }

            is BannerView -> {
                runCatching {
                    if (ad.parent != null) (ad.parent as? ViewGroup)?.removeView(ad)
                }

                runCatching {
                    ad.destroy()

                    (((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? BannerView)?.destroy()
                    (((((slot.container?.getChildAt(0)) as? ViewGroup)?.getChildAt(0)) as? ViewGroup)?.getChildAt(0) as? BannerView)?.destroy()
                }
            }

            is NativeMaxAdHolder -> runCatching {
                // Max native ads are released through their loader with their ad data, and no view
                // is removed.
                ad.loader.destroy(ad.adData)
            }
        }

        // The ad reference is cleared only after destroy, and then removeListener runs again, so
        // the holder ends with neither an ad nor a listener.
        loadedAdHolder?.loadedAd = null
        loadedAdHolder?.removeListener()
    }
}
