/*
 * Copies the current network type into ActivityState and allows ads unless it is NotConnect;
 * without a context, neither field changes.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider

class NetworkStateUpdater {

    suspend fun update() {
        val context = AppContextProvider.getContext() ?: return

        val networkType = getNetworkType(context)
        ActivityState.networkType = networkType
        ActivityState.canShowAds = networkType != SDKNetworkType.NotConnect
    }
}
