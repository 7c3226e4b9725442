/*
 * Routes a loaded native ad to one of four handlers chosen by an integer code. The shared
 * reference holder is passed along so that the handler can store or use the ad.
 */
package app.ads.nativead

import com.google.android.gms.ads.nativead.NativeAd
import com.dortalor.sdk.ik_sdk.ads7.CoreAdLoadLambda
import com.dortalor.sdk.ik_sdk.ads7.Logger2
import com.dortalor.sdk.ik_sdk.admanager.AdManagerNativeLoader
import com.dortalor.sdk.ik_sdk.admanager.NativeAdProvider
import kotlin.jvm.internal.Ref

// Hands the loaded ad to the handler picked by [type], together with the shared [target] holder.
internal class NativeAdLoadedListener(
    private val type: Int,
    private val target: Ref.ObjectRef<*>,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Codes 0, 1 and 2 select specific handlers. Any other value, including a negative one,
        // falls through to the logger handler.
        when (type) {
            0 -> AdManagerNativeLoader.deliverNativeAd(target, nativeAd)
            1 -> NativeAdProvider.notifyAdLoaded(target, nativeAd)
            2 -> CoreAdLoadLambda.deliverNativeAd(target, nativeAd)
            else -> Logger2.handleLoadedAd(target, nativeAd)
        }
    }
}
