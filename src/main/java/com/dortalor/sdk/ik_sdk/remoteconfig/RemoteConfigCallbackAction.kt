/*
 * Passes the stored config values to the registered callback's onSuccess, when a callback is set.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

object RemoteConfigCallbackAction {

    suspend inline operator fun invoke() {
        RemoteConfigManager.callback?.onSuccess(RemoteConfigManager.configValues)
    }
}
