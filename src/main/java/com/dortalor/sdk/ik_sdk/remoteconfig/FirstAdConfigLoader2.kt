/*
 * Parses the first-ad section from a supplied JSON object and registers whether it was present.
 * For premium users it overrides the ad format, then saves the section through SaveFirstAdTask on
 * the IO dispatcher. Any exception, including a missing key, yields a failed Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.SaveFirstAdTask
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup.fillState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FirstAdConfigLoader2(private val jsonData: JSONObject?) {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        val jsonStr = jsonData?.getString("sdk_data_first_config")
        val sdkFirstAd = SDKDataHolder.getObject(jsonStr, IKSdkFirstAdDto::class.java)

        // Registration comes before the null check, so a missing DTO is still described as absent.
        AppConfigHolder.register("getDefaultXml") { describe(sdkFirstAd) }

        if (sdkFirstAd == null) return@runCatching

        // For premium users the format is replaced with IKAdFormat.INTER's value before saving, so
        // the saved DTO carries that format.
        if (PremiumChecker.isPremium(AppContextProvider.getContext())) {
            sdkFirstAd.adsFormat = IKAdFormat.INTER.value
        }

        if (AppConfigHolder.remoteConfigRepository.value != null) {
            withContext(Dispatchers.IO) { SaveFirstAdTask(sdkFirstAd)(this) }
        }
    }

    companion object {
        internal fun describe(dto: IKSdkFirstAdDto?): String =
            "sdkFirstAd=${fillState(dto != null)}"
    }
}
