package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.prefs.PrefWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class RemoteConfigUpdateHandler(private val update: ConfigUpdate?) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (update == null) return
        val all = AppConfigHolder.config?.all
        // With no loaded config values there is nothing to compare against, so the update is
        // dropped.
        if (all.isNullOrEmpty()) return

        // Updates arriving within a minute of the last config load are ignored
        if (System.currentTimeMillis() - AppConfigHolder.lastConfigTime < 60_000L) return

        // runCatching keeps a failed config read from stopping the rest of the update.
        runCatching {
            if ("update_app_config" in update.updatedKeys) {
                AdCache.configKey = AppConfigHolder.config?.getString("update_app_config") ?: ""
            }
        }

        // This job starts before the 30-second check, so the app config is applied even for
        // updates that skip the rest. On that early return it is not awaited and keeps running in
        // the scope.
        val appConfigJob = scope.async(Dispatchers.IO) { applyAppConfigUpdate(update) }

        // Updates closer than 30 seconds apart only refresh the app config
        if (System.currentTimeMillis() - AppConfigHolder.lastFetchTime < 30_000L) {
            delay(500)
            return
        }
        // The 30-second window is measured only from the last update that got past the check,
        // because throttled updates never reset it.
        AppConfigHolder.lastFetchTime = System.currentTimeMillis()

        val configJob = scope.async { handleConfigUpdate(update) }
        val rcParamsJob = scope.async(Dispatchers.IO) { collectKeysFromConfig() }
        val interJob = scope.async { interConfigUpdateHandler(update) }
        val rewardJob = scope.async { rewardConfigUpdateHandler(update) }
        val fullJob = scope.async { handleFullConfigUpdate(update) }
        val applyJob = scope.async { applyConfigUpdate(update) }
        val backupJob = scope.async { onBackupUpdate(update) }
        val firstInterJob = scope.async { firstInterUpdate(update) }
        val processJob = scope.async { processConfigUpdate(update) }
        val reward2Job = scope.async { rewardConfigUpdateHandler2(update) }
        val openJob = scope.async { openConfigUpdateHandler(update) }
        val widgetJob = scope.async { onWidgetConfigUpdate(update) }
        val networkJob = scope.async(Dispatchers.IO) { handleNetworkConfigUpdate(update) }
        val remoteConfigJob = scope.async { onRemoteConfigUpdated(update) }

        runCatching {
            if ("enable_loadingNCL" in update.updatedKeys) {
                // If no config is loaded, false is stored.
                val value = AppConfigHolder.config?.getBoolean("enable_loadingNCL") ?: false
                PrefWriter.putBoolean("enable_loadingNCL", value)
            }
        }

        val otherTaskJob = scope.async(Dispatchers.IO) { otherConfigUpdateTask(update) }
        val remoteVersionJob = scope.async(Dispatchers.IO) { remoteVersionTask(update) }
        val nativeAdJob = scope.async(Dispatchers.IO) { nativeAdController(update) }

        // The max mediation config is stored under the aws key
        runCatching {
            if ("max_mediation_config" in update.updatedKeys) {
                val mediation = AppConfigHolder.config?.getString("max_mediation_config") ?: ""
                // A blank value is not written, so the previously stored mediation config stays in
                // place.
                if (mediation.isNotBlank()) {
                    PrefWriter.putString("aws_mediation_config", mediation)
                }
            }
        }

        val adDisplayJob = scope.async(Dispatchers.IO) { adDisplayManager(update) }
        val mrecJob = scope.async { mrecUpdateInterceptTask(update) }
        val refreshJob = scope.async { refreshConfigUpdate(update) }
        val audioJob = scope.async { audioAdController(update) }
        val syncJob = scope.async { syncConfigUpdate(update) }
        val finishJob = scope.async { finishConfigUpdate(update) }

        // The jobs already run concurrently, so this order only sets which failure is rethrown
        // first. Any later awaits are then skipped.
        appConfigJob.await()
        nativeAdJob.await()
        rcParamsJob.await()
        backupJob.await()
        networkJob.await()
        otherTaskJob.await()
        remoteVersionJob.await()
        configJob.await()
        interJob.await()
        rewardJob.await()
        fullJob.await()
        applyJob.await()
        firstInterJob.await()
        processJob.await()
        openJob.await()
        reward2Job.await()
        widgetJob.await()
        remoteConfigJob.await()
        adDisplayJob.await()
        mrecJob.await()
        audioJob.await()
        syncJob.await()
        refreshJob.await()
        finishJob.await()
    }
}
