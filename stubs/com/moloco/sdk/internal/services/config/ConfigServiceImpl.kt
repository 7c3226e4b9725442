// Stand-in for the Moloco SDK (not served by any registry): its config service; no remote config, so every
// config asked for is its default.
package com.moloco.sdk.internal.services.config

class ConfigServiceImpl {
    fun <T> getConfig(type: Class<T>, default: T): T = default
}
