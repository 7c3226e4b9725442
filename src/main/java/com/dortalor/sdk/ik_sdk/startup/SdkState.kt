/*
 * Holds state shared across the SDK's startup code: a coroutine scope on the main thread, the
 * activity names that ExcludedActivityChecker matches against, and the service connection with its
 * bound flag. It also has helpers that set ad readiness flags in AdCache and read remote-config
 * toggles.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object SdkState {
        /**
         * A SupervisorJob keeps one failing child coroutine from cancelling the others in the
         * scope.
         */
        val eventTracker = SupervisorJob()
        val scope = (CoroutineScope(
                Dispatchers.Main + eventTracker
        ))
        val activityNames = ArrayList<String>()
        var connectInterface: IKSdkConnectInterface? = null
        val serviceConnection = IkSdkServiceConnection()
        var isBound = false

        /**
         * For example, key "lv1" sets interstitialReady true and openReady false. Null clears both
         * flags and stores an empty lastKey.
         */
        fun updateKeys(key: String?) {
                AdCache.interstitialReady = (key == "lv1")
                AdCache.openReady = (key == "lvSdk")
                AdCache.lastKey = key ?: ""
                AdLogger.log(3, "_dn", "bdm", true) {
                        describeBdm()
                }
        }

        private fun describeBdm(): String = "bdm value=${AdCache.isAnyReady()}"

        suspend fun isNativeCtOpEnabled(
                dataSource: RemoteConfigRepository?,
        ): Boolean {
                // A null repository, a missing config or a null enable flag all give false.
                return dataSource?.getConfig("ik_native_ct_op")?.enable == true
        }

        suspend fun isNativeCtItEnabled(
                dataSource: RemoteConfigRepository?,
        ): Boolean {
                return dataSource?.getConfig("ik_native_ct_it")?.enable == true
        }
}
