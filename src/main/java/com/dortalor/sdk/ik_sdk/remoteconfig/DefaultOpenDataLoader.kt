package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.core.firebase.DefaultXmlCustomTypeToken
import com.dortalor.sdk.ik_sdk.prefs.SdkPreferences
import com.dortalor.sdk.ik_sdk.startup.formatLogValue
import java.lang.reflect.Type

internal object DefaultOpenDataLoader {
    suspend fun load() {
        val customOpen = ""
        // A trimmed value of "empty" means clear the stored default-open entries instead of
        // parsing, then stop.
        if (customOpen.trim() == "empty") {
            RemoteConfigManager.log("getDefaultXmlCustom") {
                "deleteAllDefaultOpen"
            }

            // Nothing to clear when no repository is available
            val currentManager = RemoteConfigManager.repository.value
            if (currentManager != null) {
                currentManager.clearDefaultOpen()
            }
            return
        }
        var openDefaultDto: List<OpenDefaultDto?> = ArrayList()
        try {
            val type: Type = DefaultXmlCustomTypeToken().getType()
            // A null result or any parse error leaves the list empty, so later steps always get a
            // non-null list.
            openDefaultDto = SDKDataHolder.getObjectSdk(customOpen.trim(), type) as ArrayList<OpenDefaultDto?>?
                ?: ArrayList()
        } catch (e: Throwable) {
            // Keep the empty list when the data cannot be parsed
        }

        RemoteConfigManager.log("getDefaultXmlCustom") {
            "listOpenDefaultDto " + formatLogValue(!openDefaultDto.isEmpty())
        }
        // Save database
        if (openDefaultDto.isEmpty()) {
            return
        }
        // Skip saving when no repository is available
        val currentManager = RemoteConfigManager.repository.value
        if (currentManager != null) {
            currentManager.insertOpenDefault(openDefaultDto)
        }
        // The timestamp is written even when no repository took the insert. It is skipped only for
        // an empty list.
        SdkPreferences.putLong(
            "time_call_open_default",
            System.currentTimeMillis()
        )
    }
}
