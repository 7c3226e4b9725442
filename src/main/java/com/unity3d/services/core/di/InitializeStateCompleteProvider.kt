/*
 * Builds an InitializeStateComplete, giving it the ISDKDispatchers instance resolved from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

internal class InitializeStateCompleteProvider(private val registry: ServicesRegistry) : () -> InitializeStateComplete {
    override fun invoke(): InitializeStateComplete {
        // A fresh object is created on every invoke.
        return InitializeStateComplete(
            registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
