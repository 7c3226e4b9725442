/*
 * Parses the sdk_data_ncl entry of a JSON config into IKSdkCustomNCLDto and stores it in the
 * repository when its data list is non-empty. The outcome comes back as a Result.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.db.updateCustomNcl
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.sdk.ik_sdk.startup.fillState
import org.json.JSONObject

class NclDataLoader(private val config: JSONObject?) {

    /**
     * A missing key makes JSONObject.getString throw, and the caller sees this as a failed Result,
     * not a thrown exception.
     */
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val nclData = SDKDataHolder.getObject(
            config?.getString("sdk_data_ncl"),
            IKSdkCustomNCLDto::class.java
        )
        RemoteConfigManager.showLog("getDefaultXml") { describeNclConfig(nclData) }
        // Null or empty data leaves the stored NCL settings unchanged.
        if (!nclData?.data.isNullOrEmpty() && nclData != null) {
            RemoteConfigManager.remoteConfigRepository?.updateCustomNcl(nclData)
        }
    }

    companion object {
        private fun describeNclConfig(nclDto: IKSdkCustomNCLDto?): String =
            "configNCL=${fillState(nclDto?.data?.isNotEmpty() == true)}"
    }
}
