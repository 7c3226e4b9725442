/*
 * Coordinates showing ads from a host activity: it supplies a banner view bound to the banner
 * controller, reports claimed and unclaimed reward ids, launches fullscreen video ads and runs a
 * sync pass. Most collaborators are lateinit properties, so each must be assigned before a method
 * that uses it is called, or Kotlin throws UninitializedPropertyAccessException. A fullscreen show
 * picks an ad and records an impression in both the event and analytics stores. It then tells the
 * listener, refreshes app sheets and stores an AdActivityCommunication in SdkRegistry.cache under
 * a fresh id. Finally it starts AdActivity with that id as an extra so the activity can look the
 * communication up.
 */
package app.ads4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.view.Window
import io.tormera.sdk.AdType
import io.tormera.sdk.InitTrigger
import io.tormera.sdk.TormeraAdView
import io.tormera.sdk.TormeraRewards
import io.tormera.sdk.ShowError
import io.tormera.sdk.TrackingEvent
import io.tormera.sdk.open.ads.AdActivity
import java.util.UUID
import kotlinx.coroutines.Dispatchers

internal class AdShowController(
    val networkMonitor: NetworkMonitor2,
    val repository: CompositeTracker,
    private val logger: LogConfig,
) {
    lateinit var bannerAdRoller: BannerAdController
    lateinit var configProvider: ValueAdapter
    lateinit var adLoader: ResourceFileStore
    lateinit var manifestSynchronizer: AsyncFetcher
    lateinit var analyticsSynchronizer: AdSyncManager
    lateinit var synchronizer: DataSynchronizerGroup
    lateinit var rewardsManager: RewardManager
    lateinit var appSheetDisplayController: AppSheetDisplayController
    lateinit var imageLoader: AssetLoader
    lateinit var adPicker: ImageLoader
    lateinit var rewardedVideoAdPicker: AdPicker
    lateinit var fullscreenVideoAdPicker: AdPicker
    var interstitialAdPicker: FileStorage? = null
    lateinit var adResolver: RewardCacheCleaner
    var videoCache: BreathMonitor? = null
    var pendingItems: List<Any>? = null

    /**
     * Points the banner controller at this listener and watches the activity's lifecycle, keyed by
     * its hashCode. An existing adView is reused with its listener updated, otherwise a new one is
     * created, and either way the result is stored back on the controller.
     */
    fun getBannerView(activity: Activity, listener: ShowListener): TormeraAdView {
        bannerAdRoller.listener = listener

        activity.application.registerActivityLifecycleCallbacks(
            ActivityLifecycleWatcher(bannerAdRoller, activity.hashCode())
        )

        val adView = bannerAdRoller.adView
            ?.apply { updateListener(bannerAdRoller, listener)  }
            ?: TormeraAdView(bannerAdRoller, listener, activity)

        bannerAdRoller.adView = adView
        return adView
    }

    /**
     * Splits rewards into two id lists by the claimed flag, e.g. rewards a (claimed) and b
     * (unclaimed) give claimed=[a], unclaimed=[b].
     */
    suspend fun getRewards(): TormeraRewards {
        val rewards = rewardsManager.getRewards().toList()
        val claimedRewards = rewards.filter { it.claimed }.map { it.id }
        val unclaimedRewards = rewards.filter { !it.claimed }.map { it.id }
        return TormeraRewards(claimed = claimedRewards, unclaimed = unclaimedRewards)
    }

    suspend fun showFullscreenVideo(activity: Activity, showType: AdType, listener: ShowListener2) {
        // An empty pick ends the show with NO_AD_AVAILABLE before anything is tracked, registered
        // or launched.
        val pickerModel =
            fullscreenVideoAdPicker.pick() ?: throw ShowError(ShowError.Type.NO_AD_AVAILABLE)
        val communicationId = UUID.randomUUID().toString()
        val communication = AdvertisingSession(
            type = showType,
            adId = communicationId,
            advertising = pickerModel.advertising,
            settings = pickerModel.slot!!
        )

        repository.event.track(TrackingEvent.IMPRESSION, communication, null)
        repository.analytics.track(ShowEvents.showImpression, communication, null)
        listener.onShowImpression(communication.adId!!)

        appSheetDisplayController.reloadCache()

        val manager = AdServices(
            logger = LogConfig(),
            ad = communication,
        )

        val adActivityCommunication = AdActivityCommunication(
            ad = communication,
            listener = listener,
            repository = repository,
            appStoreManager = manager,
            networkMonitor = networkMonitor,
            configProvider = configProvider,
            rewardsManager = rewardsManager,
            imageLoader = imageLoader,
            id = UUID.randomUUID().toString()
        )
        // The id is a fresh random UUID, so this guard only fires on a collision with an entry
        // still in the registry.
        if (SdkRegistry.cache.containsKey(adActivityCommunication.id)) {
            throw IllegalStateException("Ad already showing")
        }
        SdkRegistry.cache[adActivityCommunication.id] =
            adActivityCommunication

        val intent = Intent(activity, AdActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        // On API 30 and above, this unwraps ContextWrapper layers until it reaches an Activity and
        // reads its window's display-cutout mode; on older versions, or if no Activity is found,
        // the extra is put as null.
        var cutoutInset: Int? = null
        if (Build.VERSION.SDK_INT >= 30) {
            var context: Context = activity
            var window: Window? = null
            while (context !is Activity) {
                if (context !is ContextWrapper) break
                context = context.baseContext
            }
            if (context is Activity) {
                window = context.window
            }
            cutoutInset = window?.attributes?.layoutInDisplayCutoutMode
        }
        intent.putExtra("pAOKCM", cutoutInset)

        EventFactory.putOrientationExtra(activity, intent)
        intent.putExtra("AD_ACTIVITY_ID_INTENT_KEY", adActivityCommunication.id)
        activity.startActivity(intent)
    }

    /**
     * Runs manifest sync, analytics sync, then dismiss in that order; if any step throws,
     * analytics sync is run again before the error is rethrown.
     */
    suspend fun syncAll() {
        try {
            manifestSynchronizer.repository.syncManifest(InitTrigger.SYNCHRONOUS_INITIALISATION)
            analyticsSynchronizer.runSync(networkMonitor.state.show)
            synchronizer.dismiss()
        } catch (error: Exception) {
            analyticsSynchronizer.runSync(networkMonitor.state.show)
            throw error
        }
    }
}
