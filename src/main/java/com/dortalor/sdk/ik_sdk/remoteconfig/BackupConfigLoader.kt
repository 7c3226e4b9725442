/*
 * Reacts to a remote config update by parsing the backup ad config and saving it through the
 * repository on the IO dispatcher, with every failure folded into the returned Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.db.saveBackupAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadBackupConfig(it: ConfigUpdate): Result<Unit> = runCatching {
    // An update that leaves this key untouched ends with a successful Result and saves nothing.
    if (!it.updatedKeys.contains("sdk_data_backup_config")) return@runCatching

    val backupConfig = AppConfigHolder.remoteConfig.value?.getString("sdk_data_backup_config")
    val backupAd = try {
        SDKDataHolder.getObjectSdk(backupConfig, IKSdkBackupAdDto::class.java)
    } catch (e: Exception) {
        // A config that cannot be parsed saves nothing, yet the call still succeeds.
        null
    }
    if (backupAd != null) {
        // a cached backup config takes precedence over the fetched one
        val item = AdCache.backupAd ?: backupAd
        AppConfigHolder.remoteConfigRepository
            .value?.let { repo -> withContext(Dispatchers.IO) { repo.saveBackupAd(this, item) } }
    }
    Unit
}
