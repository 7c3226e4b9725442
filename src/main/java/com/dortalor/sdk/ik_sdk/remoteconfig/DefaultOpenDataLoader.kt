/*
 * Loads default open data into local storage through RemoteConfigManager's repository. If the
 * trimmed input equals "empty", the stored defaults are cleared instead. Otherwise the input is
 * parsed into IKSdkDataOpLocalDto records with SDKDataHolder.getObjectDb and a type token. A
 * non-empty result is inserted, and the time of the call is recorded in PrefsStore.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.core.firebase.DataRemoteConfigOenDataType
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.sdk.ik_sdk.db.clearDefaultOpen
import com.dortalor.sdk.ik_sdk.db.openDefaultInsert
import com.dortalor.sdk.ik_sdk.prefs.PrefsStore
import com.dortalor.sdk.ik_sdk.startup.fillState
import java.lang.reflect.Type

internal object DefaultOpenDataLoader {
    suspend fun load() {
        val customOpen = ""
        // The clear path returns right after, so it neither parses anything nor updates the stored
        // call time.
        if (customOpen.trim() == "empty") {
            RemoteConfigManager.log("getDefaultXmlCustom") {
                "deleteAllDefaultOpen"
            }

            // Nothing to clear when no repository is available
            val currentManager = RemoteConfigManager.repository.value
            if (currentManager != null) {
                // clearDefaultOpen is not called on currentManager; the null check only decides
                // whether the clear runs.
                clearDefaultOpen()
            }
            return
        }
        var openDefaultDto: List<IKSdkDataOpLocalDto> = ArrayList()
        try {
            val type: Type = DataRemoteConfigOenDataType().getType()
            // A null result becomes an empty list. A result of another type throws
            // ClassCastException inside the try and leaves the list empty.
            openDefaultDto = SDKDataHolder.getObjectDb(customOpen.trim(), type) as ArrayList<IKSdkDataOpLocalDto>?
                ?: ArrayList()
        } catch (e: Throwable) {
            // Keep the empty list when the data cannot be parsed
        }

        RemoteConfigManager.log("getDefaultXmlCustom") {
            "listOpenDefaultDto " + fillState(!openDefaultDto.isEmpty())
        }
        // Save database
        if (openDefaultDto.isEmpty()) {
            return
        }
        // Skip saving when no repository is available
        val currentManager = RemoteConfigManager.repository.value
        if (currentManager != null) {
            openDefaultInsert(openDefaultDto)
        }
        // Reached whenever the list is non-empty, even when no repository was present and nothing
        // was inserted.
        PrefsStore.putLong(
            "time_call_open_default",
            System.currentTimeMillis()
        )
    }
}
