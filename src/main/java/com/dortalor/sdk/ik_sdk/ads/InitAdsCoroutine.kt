/*
 * Records the ad partner and result codes as one user property, registers a remote config listener
 * that does nothing with its results, and then starts an AdRefreshJob through the remote config
 * manager's scope.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.prefs.UserPropertyRepository
import com.dortalor.sdk.ik_sdk.remoteconfig.AdRefreshJob
import com.dortalor.sdk.ik_sdk.remoteconfig.AppConfigHolder
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigListener2
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager
import com.dortalor.sdk.ik_sdk.startup.launchInScope

internal class InitAdsCoroutine(
    private val adPartnerCode: String,
    private val adResultCode: String
) {
    suspend fun execute() {
        // Example: codes "abc" and "ok" give the property "abc_ok".
        val propertyCode = adPartnerCode + "_" + adResultCode
        UserPropertyRepository.setUserProperty(propertyCode)
        val callback = EmptyResultCallback()

        // MapCallbackAdapter turns the MapCallback into the DataCallback that
        // RemoteConfigListener2 is built from.
        val callback2 = MapCallbackAdapter(callback)
        val listener = RemoteConfigListener2(callback2)
        AppConfigHolder.listeners.addListener(listener)
        val scope = RemoteConfigManager.scope
        scope.launchInScope {
            AdRefreshJob().run { invoke() }
        }
    }
}
