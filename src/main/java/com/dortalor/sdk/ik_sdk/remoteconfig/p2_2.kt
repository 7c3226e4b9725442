package com.dortalor.sdk.ik_sdk.remoteconfig

import kotlinx.coroutines.CoroutineScope

/**
 * Where the app's remote-config listener is registered ([b]), kept ([i], cleared by the app when
 * its flow closes) and served from ([k], the scope its delivery runs in).
 */
object p2_2 {
    @JvmField
    @Volatile
    var i: i_2? = null

    @JvmField
    val b = Registrar()

    @JvmField
    val k: CoroutineScope = RemoteConfigManager.scope

    class Registrar {
        fun a(listener: i_2) {
            i = listener
        }
    }
}
