package com.dortalor.sdk.ik_sdk.remoteconfig

import kotlin.coroutines.Continuation

/**
 * Delivers the remote config to the listener registered in p2_2 (after the fetch when it is still
 * running); with none registered it does nothing.
 */
class e_2(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        val listener = p2_2.i ?: return
        RemoteConfigManager.getRemoteConfig(listener)
    }
}
