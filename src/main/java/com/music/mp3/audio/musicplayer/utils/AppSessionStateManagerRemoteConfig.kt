package com.music.mp3.audio.musicplayer.utils

import app.ads.callback.ClearAdStateFunction
import app.ads.callback.RemoteConfigCallback
import com.dortalor.sdk.ik_sdk.ads.c_2
import com.dortalor.sdk.ik_sdk.remoteconfig.e_2
import com.dortalor.sdk.ik_sdk.remoteconfig.i_2
import com.dortalor.sdk.ik_sdk.remoteconfig.p2_2
import com.dortalor.sdk.ik_sdk.startup.g_2
import h3.Delay
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import vk.h_2

/**
 * Cold flow: each collector registers its own callback, and nothing runs until collection starts.
 */
@Suppress("UNCHECKED_CAST")
internal fun AppSessionStateManager.getRemoteConfig() = callbackFlow<DataConfig?> {
    // The callback sends the parsed app_ui config, or null when none could be loaded.
    val callback = RemoteConfigCallback(this as ProducerScope<Any?>, this@getRemoteConfig)
    // Registers the callback with the SDK and launches the SDK job on its own scope.
    p2_2.b.a(i_2(c_2(callback)))
    h_2.F(p2_2.k, Delay.context(), null, g_2(e_2(null), null), 2)
    // Keeps the flow open until the collector cancels; callbackFlow throws if its block returns
    // without this.
    awaitClose { ClearAdStateFunction(0).invoke() }
}
