/*
 * Reacts to connectivity changes. It logs the new state and stops when AdDisplayController reports
 * that show-time-start is disabled. Otherwise it launches a ClaimAdCoroutine in the given scope.
 * That coroutine reads and updates the shared LongRef and may send on the shared channel, so
 * throttling holds only while each call gets the same timestamp and channel.
 */
package com.dortalor.sdk.ik_sdk.ads

import app.ads.AdSdkHolder
import app.dortalor.invokers.FlagResultSupplier
import com.dortalor.sdk.ik_sdk.ads5.AdDisplayController
import com.dortalor.sdk.ik_sdk.coroutine.launchTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref.LongRef

internal class NetworkChangeHandler(
    private val scope: CoroutineScope,
    private val lastShowTime: LongRef,
    private val networkFlow: Channel<Boolean>
) {
    fun onNetworkChange(isConnected: Boolean) {
        AdSdkHolder.showLogSdk("handleShowClaimAd",
            FlagResultSupplier(isConnected,0)
        )

        if (!AdDisplayController.instance.isShowTimeStartEnable()) return

        scope.launchTask {
            ClaimAdCoroutine(isConnected, lastShowTime, networkFlow).execute()
        }
    }

    companion object {
        /**
         * Example: a connected network gives "onNetworkChange:true".
         */
        fun networkChangeLog(isConnected: Boolean): String {
            return "onNetworkChange:$isConnected"
        }

    }
}
