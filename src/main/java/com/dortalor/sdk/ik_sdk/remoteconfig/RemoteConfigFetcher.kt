/*
 * Reads remote config values into AdCache and prefs, then runs the config loaders as concurrent
 * jobs in the caller's scope. The shared AppConfigHolder.lastFetchTime throttles repeat calls so
 * that the loaders are skipped. Six jobs are awaited before the callback, and fetch returns only
 * once every launched job has finished.
 */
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
            // An exception is swallowed and leaves configKey unchanged, while a null remote config
            // still overwrites it.
            AdCache.configKey = AppConfigHolder.getRemoteConfig()?.getString("update_app_config") ?: ""
        }

        // This job starts before the throttle check, so it runs on both paths. On the throttled
        // path fetch returns without awaiting it.
        val prefetchCmp = async(Dispatchers.Default) { fetchCmpRequest() }

        // Skip a new fetch when the previous one started less than 30 seconds ago
        if (System.currentTimeMillis() - AppConfigHolder.lastFetchTime < 30_000L) {
            AppConfigHolder.log("getDataRemoteConfig") { "LastTimeGetConfig block" }
            delay(500)
            onComplete?.invoke()
            return@with
        }

        // The time is stamped before the jobs start, so a call within the next 30 seconds is
        // throttled even while this fetch is still running.
        AppConfigHolder.lastFetchTime = System.currentTimeMillis()
        // Jobs launched without a dispatcher run in the scope's own context.
        val sdkInter = async { InterDataLoader().run { invoke() } }
        val remoteVersion = async(Dispatchers.Default) { RemoteVersionSyncTask()() }
        val audioIcon = async { AudioIconConfigLoader()() }
        val firstAd = async { FirstAdConfigLoader().load() }
        val mrec = async { MrecDataLoader().run { invoke() } }
        val backupAd = async { BackupAdConfigTask.load() }
        val prodInter = async { InterConfigLoader.load() }
        val native = async { LoadNativeConfig()() }
        val open = async { LoadOpenConfig()() }
        val banner = async { FetchBannerConfigSuspend() }
        val bannerCollapse = async { FetchBannerCollapseConfigSuspend() }
        val bannerInline = async { BannerInlineConfigLoader().load() }
        val ignoreList = async(Dispatchers.Default) { UserIgnoreListLoader()() }
        val ncl = async { NclConfigLoader().load() }
        // withContext suspends fetch until the write ends, so the jobs below start only
        // afterwards. A null config writes false, while an exception skips the write.
        runCatching {
            val enableLoadingNCL = AppConfigHolder.getRemoteConfig()?.getBoolean("enable_loadingNCL") ?: false
            withContext(Dispatchers.IO) {
                BooleanPrefWriter("enable_loadingNCL", enableLoadingNCL).write()
            }
        }
        val otherConfig = async(Dispatchers.Default) { OtherConfigTask.load() }
        val cacheConfig = async(Dispatchers.Default) { CacheConfigFetcher.fetch() }
        val configValues = async(Dispatchers.Default) { RemoteConfigSyncer()() }
        runCatching {
            val maxMediation = AppConfigHolder.getRemoteConfig()?.getString("max_mediation_config") ?: ""
            // Blank values are not written, so the stored mediation pref keeps its earlier value.
            if (maxMediation.isNotBlank()) {
                withContext(Dispatchers.IO) {
                    StringPrefWriter("aws_mediation_config", maxMediation).write()
                }
            }
        }
        val openDefault = async(Dispatchers.Default) { loadDataRemoteConfig() }
        val prodOpen = async { ProdOpenDataLoader.load() }
        val prodReward = async { ProdRewardFetcher.fetch() }
        val prodWidget = async { ProdWidgetFetcher.fetch() }
        val sdkReward = async { RewardDataLoader2.load() }
        val nativeFullScreen = async { LoadFullScreenConfig()() }
        // await rethrows a failed job's exception, which would end fetch here before onComplete
        // runs.
        prefetchCmp.await()
        configValues.await()
        remoteVersion.await()
        prodInter.await()
        ignoreList.await()
        otherConfig.await()
        // The caller is notified before the remaining jobs are awaited
        onComplete?.invoke()
        // All these jobs are already running, so this order decides only when fetch resumes.
        cacheConfig.await()
        sdkInter.await()
        audioIcon.await()
        firstAd.await()
        mrec.await()
        backupAd.await()
        native.await()
        open.await()
        bannerCollapse.await()
        banner.await()
        bannerInline.await()
        ncl.await()
        openDefault.await()
        prodOpen.await()
        prodReward.await()
        prodWidget.await()
        sdkReward.await()
        nativeFullScreen.await()

        // This line is reached only when every awaited job completed without throwing.
        AppConfigHolder.log("getDataRemoteConfig") { "on done" }
    }
}
