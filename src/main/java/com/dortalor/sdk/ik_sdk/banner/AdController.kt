package com.dortalor.sdk.ik_sdk.banner

import android.content.Context
import app.ads.AdSdkHolder
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import java.util.concurrent.ConcurrentHashMap

/**
 * The banner format's controller. A screen's banner comes from the SDK's hub (the app's preload of
 * that screen, else a fresh Ad Manager load, as for the widget) and reaches the show's listener as
 * the loaded ad; the screen's load listener, when one is set, hears the outcome too. Callbacks come
 * on the main thread.
 */
object AdController : AdCacheManager() {
    private const val UNKNOWN = "unknown"

    override val adFormat: IKAdFormat
        get() = IKAdFormat.BANNER

    private val loadListeners = ConcurrentHashMap<String, AdLoadListener>()

    /** The job that holds the shown banner's network open; null once a backup is shown. */
    @Volatile
    var closeHandler: Job? = null
        private set

    /** The backup network's show in flight, if any; DelegatingAdListener2 clears it when that show ends. */
    @Volatile
    var showBackupJob: Job? = null

    fun setLoadListener(screen: String, listener: AdLoadListener) {
        loadListeners[screen] = listener
    }

    /** The banner's part of the SDK's load sequence (InitPipeline): preloads the banner of each screen that listens. */
    fun runLoadSequence() {
        loadListeners.keys.forEach { AdSdkHolder.controller.preloadBanner(it) }
    }

    fun setCloseHandler(job: Job?) {
        closeHandler = job
    }

    /**
     * Loads and shows the banner of [screen] for [listener]. Only a show that adds its listener job
     * ([isAddListenerJob]) goes on; any other fails at once with NOT_VALID_ADS_TO_SHOW.
     */
    fun showAd(
        screen: String,
        itemAds: IKSdkProdWidgetDetailDto,
        listener: AdEventListener4?,
        isMixedVariant: Boolean,
        isAddListenerJob: Boolean
    ) {
        if (!isAddListenerJob) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), "", UNKNOWN)
            return
        }
        val context = AppContextProvider.getContext()
        val error = when {
            context == null -> IKSdkErrorCode.CONTEXT_NOT_VALID
            PremiumChecker.isPremium(context) -> IKSdkErrorCode.USER_PREMIUM
            itemAds.enable != true -> IKSdkErrorCode.DISABLE_SHOW
            else -> null
        }
        if (error != null || context == null) {
            notifyLoadFail(screen, IKAdError(error ?: IKSdkErrorCode.CONTEXT_NOT_VALID), listener)
            return
        }
        log("showAd") { "$screen, mixed=$isMixedVariant" }
        // The load's outcome reaches the listener through the retry listener, which turns a failed
        // load into a show failure (one retry of a mixed variant whose current ad is ready).
        val showListener = RetryAdCallback(listener, screen, isMixedVariant, Ref.IntRef().apply { element = 1 }, itemAds)
        loadBanner(context, screen, { ad ->
            // The screen's load listener hears first: the retry listener then replaces it.
            loadListeners[screen]?.onAdLoaded()
            showListener.onAdLoaded(ad, screen, ad.adNetwork)
        }, { loadError -> notifyLoadFail(screen, loadError, showListener) })
    }

    /**
     * The banner of [screen] from the SDK's hub: the app's preload of that screen
     * (AdSdkHolder.preloadBanner) when there is one, else a fresh load. A preloaded banner that has
     * already loaded is handed on at once.
     */
    private fun loadBanner(
        context: Context,
        screen: String,
        onLoaded: (IKSdkBaseLoadedAd) -> Unit,
        onFailed: (IKAdError) -> Unit
    ) {
        setLoading(true)
        val adView = AdSdkHolder.controller.takeBanner(context, screen)
        val adListener = object : AdListener() {
            override fun onAdLoaded() {
                setLoading(false)
                onLoaded(IKSdkBaseLoadedAd(screen, adView).apply {
                    adNetwork = AdNetwork.AD_MANAGER.value
                    adFormat = IKAdFormat.BANNER.value
                    lastTimeLoaded = System.currentTimeMillis()
                })
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                setLoading(false)
                onFailed(IKAdError(error))
            }
        }
        adView.adListener = adListener
        if (adView.childCount > 0) adListener.onAdLoaded()
    }

    /**
     * After the network's show failed: the screen's banner is loaded once more as the backup,
     * reported through [BackupBannerListener], which clears the close handler when it ends.
     */
    fun handleShowFail(
        scriptName: String,
        widgetDetail: IKSdkProdWidgetDetailDto,
        error: IKAdError,
        delegate: AdEventListener4?
    ) {
        log("showAdNetworkBackup") { "$scriptName, $error" }
        showAd(scriptName, widgetDetail, BackupBannerListener(delegate), false, true)
    }

    /**
     * After the primary network's show failed on an inline banner: the screen's banner is shown from
     * the hub as the backup, reported through [BackupAdCallback]. Without an enabled config, or for
     * a premium user, the failure goes on as it is.
     */
    fun showAdNetworkBackup(
        screen: String,
        widgetDetail: IKSdkProdWidgetDetailDto?,
        error: IKAdError,
        listener: AdEventListener?
    ) {
        val callback = BackupAdCallback(listener)
        val context = AppContextProvider.getContext()
        if (widgetDetail?.enable != true || context == null || PremiumChecker.isPremium(context)) {
            callback.onAdShowFail(error, "", UNKNOWN)
            return
        }
        log("showAdNetworkBackup") { "$screen, $error" }
        loadBanner(context, screen, { ad -> callback.onAdLoaded(ad, screen, ad.adNetwork) },
            { loadError -> callback.onAdShowFail(loadError, "", UNKNOWN) })
    }

    private fun notifyLoadFail(screen: String, error: IKAdError, listener: AdEventListener4?) {
        loadListeners[screen]?.onAdLoadFail(error)
        listener?.onAdLoadFail(error, screen, UNKNOWN)
    }
}
