/*
 * Reacts to a Firebase Remote Config update by starting one coroutine per feature handler in the
 * caller's scope, then waiting for all of them. It reads the loaded config and the timestamps held
 * in AppConfigHolder, and it writes AdCache.configKey, PrefsStore entries and
 * AppConfigHolder.lastFetchTime. Guard checks run first, then the jobs start, then the function
 * suspends until every job has been awaited.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class RemoteConfigUpdateHandler(private val update: ConfigUpdate?) {

    /**
     * Returns at once when there is no update or the loaded config has no values. The local update
     * shadows the nullable property, so the code below works with a non-null value.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val update = update ?: return
        val all = AppConfigHolder.config?.all
        if (all.isNullOrEmpty()) return

        // Updates arriving within a minute of the last config load are ignored
        if (System.currentTimeMillis() - AppConfigHolder.lastConfigTime < 60_000L) return

        // The key is copied only when the update lists it, and a null config stores an empty
        // string. runCatching discards any exception from reading the value.
        runCatching {
            if ("update_app_config" in update.updatedKeys) {
                AdCache.configKey = AppConfigHolder.config?.getString("update_app_config") ?: ""
            }
        }

        // This job starts before the 30-second check, so the CMP flag is applied even for
        // updates that skip the rest. On that early return it is not awaited and keeps running in
        // the scope.
        val cmpJob = scope.async(Dispatchers.IO) { CmpRequestEnableHandler(update).handle() }

        // Updates closer than 30 seconds apart only refresh the CMP flag
        if (System.currentTimeMillis() - AppConfigHolder.lastFetchTime < 30_000L) {
            // Suspends for 500 ms and then returns, so the caller resumes after that pause, not
            // after the CMP job finishes.
            delay(500)
            return
        }
        // The fetch time is stamped before the jobs start. For example, if the config loaded two
        // minutes ago and this stamp is ten seconds old, a new update runs only the CMP job.
        AppConfigHolder.lastFetchTime = System.currentTimeMillis()

        // Jobs started without a dispatcher run on the dispatcher of the caller's scope. Jobs
        // given Dispatchers.IO run on the IO pool.
        val prodInterJob = scope.async { InterUpdateHandler(update)() }
        val configValuesJob = scope.async(Dispatchers.IO) { RemoteConfigSaver.save() }
        val interJob = scope.async { InterConfigUpdateHandler(update).run { invoke() } }
        val rewardJob = scope.async { RewardConfigUpdateHandler(update).handle() }
        val fullScreenJob = scope.async { FullScreenConfigUpdateAction(update)() }
        val nativeJob = scope.async { NativeConfigUpdateAction(update)() }
        val backupJob = scope.async { loadBackupConfig(update) }
        val firstAdJob = scope.async { FirstAdConfigUpdateHandler(update).handle() }
        val bannerJob = scope.async { BannerUpdateHandler(update)() }
        val prodRewardJob = scope.async { RewardConfigUpdateHandler2(update).handle() }
        val prodOpenJob = scope.async { OpenConfigUpdateHandler(update).handle() }
        val widgetJob = scope.async { WidgetUpdateLoader(update).load() }
        val ignoreListJob = scope.async(Dispatchers.IO) { PurchaseIgnoreUpdateTask.load(update) }
        val openJob = scope.async { OpenConfigUpdateAction(update)() }

        // Runs inline on the calling coroutine between the job launches. Any failure is discarded,
        // and a missing config stores false.
        runCatching {
            if ("enable_loadingNCL" in update.updatedKeys) {
                val value = AppConfigHolder.config?.getBoolean("enable_loadingNCL") ?: false
                PrefsStore.putBoolean("enable_loadingNCL", value)
            }
        }

        val otherConfigJob = scope.async(Dispatchers.IO) { OtherConfigUpdateTask.load(update) }
        val remoteVersionJob = scope.async(Dispatchers.IO) { RemoteVersionTask.load(update) }
        val cacheConfigJob = scope.async(Dispatchers.IO) { CacheConfigUpdateHandler(update).handle() }

        // The max mediation config is stored under the aws key
        runCatching {
            if ("max_mediation_config" in update.updatedKeys) {
                val mediation = AppConfigHolder.config?.getString("max_mediation_config") ?: ""
                // A blank value leaves the stored mediation config unchanged.
                if (mediation.isNotBlank()) {
                    PrefsStore.putString("aws_mediation_config", mediation)
                }
            }
        }

        val openDefaultJob = scope.async(Dispatchers.IO) { updateRemoteConfig(update) }
        val mrecJob = scope.async { MrecConfigUpdateHandler(update).run { invoke() } }
        val bannerInlineJob = scope.async { BannerInlineUpdateHandler(update).handle() }
        val audioIconJob = scope.async { AudioIconUpdateHandler(update)() }
        val bannerCollapseJob = scope.async { FetchBannerCollapseUpdateSuspend(update)() }
        val nclJob = scope.async { NclUpdateHandler(update)() }

        // The jobs are awaited in a fixed order, which differs from their launch order. If a job
        // failed, its await rethrows that exception, and the awaits after it are not reached.
        cmpJob.await()
        cacheConfigJob.await()
        configValuesJob.await()
        backupJob.await()
        ignoreListJob.await()
        otherConfigJob.await()
        remoteVersionJob.await()
        prodInterJob.await()
        interJob.await()
        rewardJob.await()
        fullScreenJob.await()
        nativeJob.await()
        firstAdJob.await()
        bannerJob.await()
        prodOpenJob.await()
        prodRewardJob.await()
        widgetJob.await()
        openJob.await()
        openDefaultJob.await()
        mrecJob.await()
        audioIconJob.await()
        bannerCollapseJob.await()
        bannerInlineJob.await()
        nclJob.await()
    }
}
