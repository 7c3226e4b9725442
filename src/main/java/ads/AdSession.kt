package ads

import android.app.Activity
import app.ads.AdSdkHolder
import app.listener.InterstitialAdListener
import com.dortalor.sdk.ik_sdk.bootstrap2.AdManager2
import com.dortalor.sdk.ik_sdk.bootstrap2.LoadSplashConsentFlow
import com.dortalor.sdk.ik_sdk.bootstrap2.ShowSplashConsentFlow
import androidx.lifecycle.LifecycleOwner
import com.dortalor.sdk.ik_sdk.bootstrap2.RegisterLifecycleObserverAction
import loader.AdLoader2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The splash ad: consent first (UMP), then the open ad, loaded within the first-ad timeout.
 */
class AdSession {
    /** The consent-and-load flows this session started; they end with the screen's activity. */
    private val loads = ArrayList<Job>()

    /** Whether the activity's lifecycle already releases this session when it is destroyed. */
    private var observed = false

    /** Outcome of the splash load, for the screen that waits on it. */
    interface LoadListener {
        fun onAdLoaded()
        fun onAdLoadFail(error: IKAdError)
    }

    /**
     * Settles consent, then loads the first ad of the first-ad config (SplashAdManager): without
     * [loaderListener] through LoadSplashConsentFlow, with it through ShowSplashConsentFlow.
     * [loaderListener] hears the load's outcome (an open ad slower than the config's timeout
     * counts as a failure).
     */
    fun loadAndShowSplashAd(activity: Activity, loaderListener: LoadListener? = null) {
        // The flows hold the activity: its destroy ends them (LifecycleCleanupObserver).
        if (activity is LifecycleOwner && !observed) {
            observed = true
            AdManager2.coroutineScope.launch { RegisterLifecycleObserverAction(activity.lifecycle, this@AdSession)() }
        }
        // A load that nobody waits on goes through the SDK's splash consent flow, which loads the
        // first ad whatever the consent outcome.
        if (loaderListener == null) {
            loads += AdManager2.coroutineScope.launch { LoadSplashConsentFlow(activity, null, activity).run(this) }
            return
        }
        // A load that the splash waits on goes through the SDK's no-show splash flow: consent is
        // settled (or skipped), then the first ad loads for [loaderListener].
        loads += AdManager2.coroutineScope.launch { ShowSplashConsentFlow(activity, activity, AdLoader2(loaderListener)).run(this) }
    }

    /** Ends the consent-and-load flows that are still running (their activity is gone). */
    fun resetBootstrap() {
        loads.forEach { it.cancel() }
    }

    /** Lets go of the flows and of the activity they hold. */
    fun clearAllLinks() {
        loads.clear()
    }

    /**
     * Shows the first ad (AdManager2's splash show: it waits while the open ad is still loading)
     * and returns once it is dismissed or could not be shown.
     */
    suspend fun showSplashAd(activity: Activity, listener: InterstitialAdListener) {
        suspendCancellableCoroutine { cont ->
            val skipWait = !AdSdkHolder.controller.isOpenAdLoading
            val show = AdManager2.showSplashScreenAd(activity, skipWait, object : InterstitialAdListener {
                override fun onAdsShowed() = listener.onAdsShowed()

                override fun onAdsDismiss() {
                    listener.onAdsDismiss()
                    if (cont.isActive) cont.resume(Unit)
                }

                override fun onAdsShowFail(error: IKAdError) {
                    listener.onAdsShowFail(error)
                    if (cont.isActive) cont.resume(Unit)
                }

                override fun onAdsShowTimeout() {
                    listener.onAdsShowTimeout()
                    if (cont.isActive) cont.resume(Unit)
                }
            })
            cont.invokeOnCancellation { show.cancel() }
        }
    }
}
