// Stand-in for the Unity Ads SDK's service registry (not served by any registry): the ServiceKey and
// resolveService that the providers in this package call. Services are looked up by key in the map given.
package com.unity3d.services.core.di

import kotlin.reflect.KClass

data class ServiceKey(val name: String = "", val type: KClass<*>)

class ServicesRegistry(private val services: Map<ServiceKey, () -> Any?> = emptyMap()) {
    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T =
        (services[key] ?: throw IllegalStateException("No service registered for $key")).invoke() as T
}
