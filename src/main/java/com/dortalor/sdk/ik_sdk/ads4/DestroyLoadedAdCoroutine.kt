/*
 * Tears down a loaded ad, preferring the wrapper's loadedAd over the fallback adObject. It
 * detaches the wrapper's listener both before and after the destroy, then clears loadedAd.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.applovin.mediation.ads.MaxAdView
import com.fyber.fairbid.ads.banner.BannerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ad.NativeMaxAdHolder
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.DestroyLoadedAdCoroutine(ad: IKSdkBaseLoadedAd?, adObject: Any?) {
    ad?.removeListener()
    val loaded = ad?.loadedAd ?: adObject
    // Only the listed view and native types are destroyed, and any other object is left as it is.
    // runCatching discards any exception a destroy call throws.
    when (loaded) {
        is NativeAd -> runCatching { loaded.destroy() }
        is AdView -> runCatching { loaded.destroy() }
        is AdManagerAdView -> runCatching { loaded.destroy() }
        is MaxAdView -> runCatching { loaded.destroy() }
        is BannerView -> runCatching { loaded.destroy() }
        is NativeMaxAdHolder -> runCatching { loaded.loader.destroy(loaded.adData) }
    }
    ad?.loadedAd = null
    ad?.removeListener()
}
