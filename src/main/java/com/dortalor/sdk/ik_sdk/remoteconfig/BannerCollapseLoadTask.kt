/*
 * Parses the collapsible banner entry of the config JSON, registers a description under the
 * getDefaultXml key saying whether a DTO was parsed, and then saves a non-null DTO through the
 * remote repository on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.sdk.ik_sdk.db.saveSdkBannerCollapse
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object BannerCollapseLoadTask {

    /**
     * Builds the registered text, formatting the DTO's presence through fillState.
     */
    private fun BannerCollapseLoadTask.describeBannerCollapse(dto: IKSdkBannerCollapseDto?): String =
        "sdkBannerCl=${fillState(dto != null)}"

    suspend fun load(configJson: JSONObject?): Result<Unit> = runCatching {
        val sdkBannerCollapse: IKSdkBannerCollapseDto? = SDKDataHolder.getObjectSdk(
            configJson?.getString("sdk_data_bn_cl"),
            IKSdkBannerCollapseDto::class.java,
        )
        // Registered before the null check, so a description is added even when parsing gave
        // nothing.
        AppConfigHolder.addDefault("getDefaultXml") { describeBannerCollapse(sdkBannerCollapse) }
        sdkBannerCollapse?.let {
            AppConfigHolder.remoteRepository.value?.let { repo ->
                withContext(Dispatchers.IO) { repo.saveSdkBannerCollapse(it) }
            }
        }
    }
}
