package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefWriter
import com.dortalor.sdk.ik_sdk.prefs.StringPrefWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Fetches all remote config data, writes values to prefs, and updates AdCache.
 * Calls [onComplete] while the remaining jobs are still being awaited, or after a short
 * delay when the previous fetch started less than 30 seconds ago.
 */
class RemoteConfigFetcher(
    private val onComplete: (() -> Unit)?,
) {
    suspend fun fetch(scope: CoroutineScope): Unit = with(scope) {
        runCatching {
            // If this throws, configKey keeps its previous value. A missing remote config sets it
            // to an empty string.
            AdCache.configKey = AppConfigHolder.getRemoteConfig()?.getString("update_app_config") ?: ""
        }

        // This job starts before the 30-second check, so it also runs on the early-return path,
        // where nothing awaits it before returning.
        val prefetchCmp = async(Dispatchers.Default) { prefetchCmpForSplash() }

        // Skip a new fetch when the previous one started less than 30 seconds ago
        if (System.currentTimeMillis() - AppConfigHolder.lastFetchTime < 30_000L) {
            AppConfigHolder.log("getDataRemoteConfig") { "LastTimeGetConfig block" }
            // The caller is notified 500 ms after the skip rather than immediately.
            delay(500)
            onComplete?.invoke()
            return@with
        }

        // The timestamp is set before any job starts, so a second call within 30 seconds takes the
        // early return even while this fetch is still running.
        AppConfigHolder.lastFetchTime = System.currentTimeMillis()
        val noClick = async { loadNoClickAutoReloadRemote(null) }
        val interFloor = async(Dispatchers.Default) { loadLastInterFloor(null) }
        val audioSupport = async { loadAudioSupportRemote(null) }
        val gamePlaySplash = async { loadGamePlaySplash(null) }
        val agEnabled = async { loadAppGameplayAgEnabledRemote(null) }
        val weeklyAds = async { loadWeeklyDisplayAdsRemote(null) }
        val retentionStart = async { loadRetentionStartDayRemote(null) }
        val maxCpm = async { loadMaxCpmRemote(null) }
        val maxZero = async { loadMaxZeroFeatureRemote(null) }
        val maxZoneEnable = async { loadMaxZoneIndexEnableRemote(null) }
        val maxZoneFeature = async { loadMaxZoneIndexFeatureRemote(null) }
        val maxZoneIndex = async { loadMaxZoneIndexRemote(null) }
        val ignoreList = async(Dispatchers.Default) { checkIgnoreListRemote(null) }
        val showNclAd = async { loadShowNclAdRemote(null) }
        runCatching {
            // A missing remote config stores false. Any failure here is swallowed, and the later
            // jobs still start.
            val enableLoadingNCL = AppConfigHolder.getRemoteConfig()?.getBoolean("enable_loadingNCL") ?: false
            withContext(Dispatchers.IO) {
                BooleanPrefWriter("enable_loadingNCL", enableLoadingNCL, null)
            }
        }
        val appTextToCache = async(Dispatchers.Default) { loadAppTextToCache(null) }
        val configCache = async(Dispatchers.Default) { refreshConfigCache(null) }
        val configValues = async(Dispatchers.Default) { preloadConfigValues(null) }
        runCatching {
            val maxMediation = AppConfigHolder.getRemoteConfig()?.getString("max_mediation_config") ?: ""
            // A blank value is not written, so the stored pref keeps its previous value.
            if (maxMediation.isNotBlank()) {
                withContext(Dispatchers.IO) {
                    StringPrefWriter("aws_mediation_config", maxMediation, null)
                }
            }
        }
        val lastTimeJob = async(Dispatchers.Default) { saveLastTimeGetConfig(null) }
        val adFormatCache = async { loadAdFormatToCache(null) }
        val bannerLayoutStyle = async { loadBannerLayoutStyleToCache(null) }
        val inAppReview = async { loadInAppReviewRemote(null) }
        val updateAppConfig = async { saveUpdateAppConfigRemote(null) }
        val loadNativeFullscreenReload = async { loadNativeFullscreenAutoReload(null) }
        // Only these six jobs must finish before the caller is notified. Every later await runs
        // after onComplete.
        prefetchCmp.await()
        configValues.await()
        interFloor.await()
        retentionStart.await()
        ignoreList.await()
        appTextToCache.await()
        // The caller is notified before the remaining jobs are awaited
        onComplete?.invoke()
        configCache.await()
        noClick.await()
        audioSupport.await()
        gamePlaySplash.await()
        agEnabled.await()
        weeklyAds.await()
        maxCpm.await()
        maxZero.await()
        maxZoneFeature.await()
        maxZoneEnable.await()
        maxZoneIndex.await()
        showNclAd.await()
        lastTimeJob.await()
        adFormatCache.await()
        bannerLayoutStyle.await()
        inAppReview.await()
        updateAppConfig.await()
        loadNativeFullscreenReload.await()

        // This is logged only after every job launched above has completed.
        AppConfigHolder.log("getDataRemoteConfig") { "on done" }
    }
}
