/*
 * Reads the backup ad config string from the Firebase config, parses it into a DTO and saves it
 * through the remote repository on the IO dispatcher, returning errors as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.db.saveBackupAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object BackupAdConfigTask {

    suspend fun load(): Result<Unit> = runCatching {
        val str = AppConfigHolder.firebaseConfig.value?.getString("sdk_data_backup_config")
        // A parse exception yields null, and a null DTO ends the task as a success without saving.
        val sdkBackupAd = try {
            SDKDataHolder.getObjectSdk(str, IKSdkBackupAdDto::class.java)
        } catch (e: Exception) {
            null
        } ?: return@runCatching
        // A backup ad already held in AdCache is saved in preference to the parsed one, so parsing
        // only decides whether a save happens.
        val finalDto = AdCache.backupAd ?: sdkBackupAd
        AppConfigHolder.remoteRepository.value?.let { repo ->
            withContext(Dispatchers.IO) {
                repo.saveBackupAd(this, finalDto)
            }
        }
    }
}
