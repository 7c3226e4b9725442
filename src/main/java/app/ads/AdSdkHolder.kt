package app.ads

import android.app.Activity
import com.dortalor.sdk.ik_sdk.ads.InitAdsCoroutine
import com.dortalor.sdk.ik_sdk.ads.PreloadBannerAdListener
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.banner.PreloadBannerCoroutine
import com.dortalor.sdk.ik_sdk.banner.AdController as BannerController
import com.dortalor.sdk.ik_sdk.bootstrap.AdController
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import io.tormera.sdk.TormeraAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
