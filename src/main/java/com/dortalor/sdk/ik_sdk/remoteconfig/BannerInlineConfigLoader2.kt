/*
 * Parses the inline banner section from a supplied JSON object and registers, under getDefaultXml,
 * a description of whether that section was present. It then saves the section on the IO
 * dispatcher when a repository is held.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.saveSdkBannerInline
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class BannerInlineConfigLoader2(private val jsonData: JSONObject?) {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        // JSONObject.getString throws when the key is absent, and runCatching turns that into a
        // failed Result before anything is registered.
        val jsonStr = jsonData?.getString("sdk_data_banner_inline")
        val sdkBannerInline = SDKDataHolder.getObjectSdk(jsonStr, IKSdkBannerInlineDto::class.java)

        // Registration happens even when the parse result is null, so its absence is still
        // described.
        AppConfigHolder.register("getDefaultXml") { describe(sdkBannerInline) }

        if (sdkBannerInline != null && AppConfigHolder.remoteConfigRepository.value != null) {
            withContext(Dispatchers.IO) { saveSdkBannerInline(sdkBannerInline) }
        }
    }

    companion object {
        internal fun describe(dto: IKSdkBannerInlineDto?): String =
            "sdkBannerInline=${fillState(dto != null)}"
    }
}
