/*
 * Follows the same flow as the collapsible banner task for the sdk_data_banner entry: parse,
 * register a description of whether it was parsed, then save a non-null DTO on IO.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.sdk.ik_sdk.db.saveSdkBanner
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object BannerLoadTask {

    private fun BannerLoadTask.describeBanner(dto: IKSdkBannerDto?): String =
        "sdkBanner=${fillState(dto != null)}"

    suspend fun load(configJson: JSONObject?): Result<Unit> = runCatching {
        // A missing key makes getString throw, so the task fails before addDefault runs and
        // nothing is registered.
        val sdkBanner: IKSdkBannerDto? = SDKDataHolder.getObjectSdk(
            configJson?.getString("sdk_data_banner"),
            IKSdkBannerDto::class.java,
        )
        AppConfigHolder.addDefault("getDefaultXml") { describeBanner(sdkBanner) }
        // When the DTO or the repository is null, the save is skipped and the result is still a
        // success.
        sdkBanner?.let {
            AppConfigHolder.remoteRepository.value?.let { repo ->
                withContext(Dispatchers.IO) { repo.saveSdkBanner(it) }
            }
        }
    }
}
