/*
 * Builds a StoreMonitor, giving it the StoreExceptionHandler resolved from the registry; a new
 * monitor is created on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler

internal class StoreMonitorProvider(private val registry: ServicesRegistry) : () -> StoreMonitor {
    override fun invoke(): StoreMonitor {
        return StoreMonitor(
            registry.resolveService<StoreExceptionHandler>(ServiceKey("", StoreExceptionHandler::class))
        )
    }
}
