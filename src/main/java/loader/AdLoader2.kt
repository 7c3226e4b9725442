package loader

import ads.AdSession
import app.listener.AdUnitHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.bootstrap2.FetchFirstAdDtoSuspend
import com.dortalor.sdk.ik_sdk.bootstrap2.SplashAdManager
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

/**
 * The splash load that the no-show splash flow runs: the first ad of the first-ad config
 * (SplashAdManager), its outcome to [listener].
 */
class AdLoader2(private val listener: AdSession.LoadListener) : AdUnitHolder {
    suspend fun load() {
        SplashAdManager.loadFirstAd(FetchFirstAdDtoSuspend().run(), object : AdLoadListener {
            override fun onAdLoaded() = listener.onAdLoaded()

            override fun onAdLoadFail(error: IKAdError) = listener.onAdLoadFail(error)
        })
    }
}
