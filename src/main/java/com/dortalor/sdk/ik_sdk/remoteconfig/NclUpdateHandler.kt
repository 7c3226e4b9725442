/*
 * Handles live updates for NCL: when a ConfigUpdate lists sdk_data_ncl, it re-reads the value from
 * the Firebase Remote Config instance, parses it and stores it if its data is non-empty.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import com.dortalor.sdk.ik_sdk.startup.fillState
import com.dortalor.sdk.ik_sdk.db.updateCustomNcl
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

class NclUpdateHandler(private val update: ConfigUpdate) {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        // An update without this key succeeds and changes nothing; parse errors come back inside
        // the Result.
        if ("sdk_data_ncl" in update.updatedKeys) {
            val nclData = SDKDataHolder.getObject(
                RemoteConfigManager.mFireBaseRemoteConfig?.getString("sdk_data_ncl"),
                IKSdkCustomNCLDto::class.java
            )
            if (!nclData?.data.isNullOrEmpty() && nclData != null) {
                RemoteConfigManager.remoteConfigRepository?.updateCustomNcl(nclData)
            }
        }
    }
}
