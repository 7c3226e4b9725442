package adshow

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * The outcome of one interstitial show as the SDK hands it to the app: shown, dismissed, or failed
 * to show (see ads5.AdCallbackLauncher).
 */
interface IKSdkBaseShowInterstitialAd {
    fun onAdShowed()

    fun onAdDismiss()

    fun onAdShowFail(error: IKAdError)
}
