package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.coroutine.launchTask
import com.dortalor.sdk.ik_sdk.prefs.UserPropertyRepository
import com.dortalor.sdk.ik_sdk.remoteconfig.AdRefreshJob
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigListener2
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager

internal class InitAdsCoroutine(
    private val adPartnerCode: String,
    private val adResultCode: String
) {
    suspend fun execute() {
        // For example, partner "abc" and result "200" set the property "abc_200".
        val propertyCode = adPartnerCode + "_" + adResultCode
        UserPropertyRepository.setUserProperty(propertyCode)
        // Registers a listener whose results are discarded, then starts the refresh job without
        // waiting for it.
        val callback = EmptyResultCallback()

        val callback2 = MapCallbackAdapter(callback)
        val listener = RemoteConfigListener2(callback2)
        RemoteConfigManager.configHolder.register(listener)
        val scope = RemoteConfigManager.scope
        scope.launchTask {
            AdRefreshJob().execute()
        }
    }
}
