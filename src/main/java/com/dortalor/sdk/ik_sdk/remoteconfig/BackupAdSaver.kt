/*
 * Parses the backup ad config from a JSON object, records whether parsing succeeded, and saves it
 * through the shared repository on the IO dispatcher; exceptions, such as a missing key in
 * org.json, become a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveBackupAd
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class BackupAdSaver(
    private val json: JSONObject?
) {

    suspend fun save(): Result<Unit> = runCatching {
        val otherStr = json?.getString("sdk_data_backup_config")
        // Parse errors become null, so recording still runs and reports the config as absent.
        val other = try {
            SDKDataHolder.getObjectSdk(otherStr, IKSdkBackupAdDto::class.java)
        } catch (e: Exception) {
            null
        }

        RemoteConfigManager.record("getDefaultXml") { describeBackup(other) }

        if (other != null) {
            // An already cached backup config takes precedence over the parsed one
            val backup = AdCache.backupAd.takeUnless { it == null } ?: other
            // With no repository, nothing is saved, yet the Result is still a success.
            val repo = RemoteConfigManager.repository.value ?: return@runCatching

            withContext(Dispatchers.IO) { repo.saveBackupAd(this, backup) }
        }
    }

    companion object {
        private fun describeBackup(dto: IKSdkBackupAdDto?): String =
            "getOther=${fillState(dto != null)}"
    }
}
