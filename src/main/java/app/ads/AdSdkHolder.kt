package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.dortalor.sdk.ik_sdk.ads.ClaimAdCoroutine
import com.dortalor.sdk.ik_sdk.ads.ClaimAdLoopCoroutine
import com.dortalor.sdk.ik_sdk.ads.InitAdsCoroutine
import com.dortalor.sdk.ik_sdk.ads.PreloadBannerAdListener
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.banner.PreloadBannerCoroutine
import com.dortalor.sdk.ik_sdk.banner.AdController as BannerController
import com.dortalor.sdk.ik_sdk.bootstrap.AdController
import com.dortalor.sdk.ik_sdk.preload.NativeController
import app.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager
import com.dortalor.sdk.ik_sdk.startup.launchInScope
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import io.tormera.sdk.TormeraAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The app's handle on the ad SDK. [controller] and [adController] are one controller under the two
 * names its callers use.
 */
object AdSdkHolder {
    @JvmField
    val lock = Any()

    /** The SDK's main-thread scope, for the work that touches the activity. */
    val mUiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val controller: AdController by lazy { AdController() }

    val adController: AdController
        get() = controller

    /**
     * Preloads the banner of [screen]: the hub's, and the banner config's networks into their
     * loaders (PreloadBannerCoroutine), whose banner the banner controller shows first.
     */
    fun preloadBannerAd(screen: String) {
        controller.preloadBanner(screen)
        BannerController.adsScope.launch { PreloadBannerCoroutine(PreloadBannerAdListener(null, screen), screen).run() }
    }

    fun preloadBanner(screen: String) = controller.preloadBanner(screen)

    /**
     * Loads a native ad of [screen] for the app to show in a widget
     * (`IkmWidgetAdView.showWithDisplayAdView`): [listener] gets it in an AdObjectHolder, or the error.
     */
    fun loadNativeDisplayAd(screen: String, listener: AdLoadListener?) = NativeController.loadDisplayAd(screen, listener)

    fun showLogSdk(tag: String, message: () -> Any?) = controller.showLogSdk(tag, message)

    /**
     * The user's property type (partner and result code, "abc_200"), whose ad configs the loaders
     * take first; the config is fetched again for them (InitAdsCoroutine).
     */
    fun setUserProperty(partnerCode: String, resultCode: String) {
        RemoteConfigManager.scope.launch { InitAdsCoroutine(partnerCode, resultCode).execute() }
    }

    /**
     * Tormera's reward claim (showClaimConfirmAd): once Tormera is started, its claim screen opens
     * over [activity] with the rewards not claimed yet; the outcome is logged under that tag.
     */
    fun showClaimAd(activity: Activity) {
        if (!TormeraAds.isInitialized) return
        TormeraAds.claimRewards(activity, TormeraRewardListener(null))
    }

    /** The claim loop's signals and when the last was sent (ClaimAdCoroutine sends at most one every 30 s). */
    private var claimFlow: Channel<Boolean>? = null
    private val lastClaimTime = Ref.LongRef()

    /**
     * The claim loop (ClaimAdLoopCoroutine) of the activity resumed last: each signal shows the
     * claim over [activity]; the previous activity's loop ends.
     */
    fun handleShowClaimAd(activity: Activity) {
        claimFlow?.close()
        val channel = Channel<Boolean>(Channel.UNLIMITED).also { claimFlow = it }
        mUiScope.launchInScope { ClaimAdLoopCoroutine(channel, activity).execute() }
    }

    /** A network change: back to connected, the claim loop gets a signal (ClaimAdCoroutine). */
    fun onNetworkChange(isConnected: Boolean) {
        showLogSdk("handleShowClaimAd") { "onNetworkChange:$isConnected" }
        val channel = claimFlow ?: return
        mUiScope.launchInScope { ClaimAdCoroutine(isConnected, lastClaimTime, channel).execute() }
    }

    /** Hands the default network's changes on to [onNetworkChange]; once per process. */
    fun watchNetwork(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onNetworkChange(true)
            override fun onLost(network: Network) = onNetworkChange(false)
        })
    }

    /**
     * The consent form (requestCMPForm): UMP's consent state is updated, then its form is shown when
     * one is required; once ads may be requested, Mobile Ads is started. Without an activity nothing
     * is asked.
     */
    fun requestConsent(activity: Activity?) {
        if (activity == null) return
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            showLogSdk("requestCMPForm") { "cmp checkForm onUpdate" }
            AdEventTracker.logTrackedEvent("cmp_track", "action" to "needed")
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentDismissListener(consentInformation, Ref.ObjectRef())
            )
        }, {
            showLogSdk("requestCMPForm") { "cmp check onFail" }
        })
    }
}
