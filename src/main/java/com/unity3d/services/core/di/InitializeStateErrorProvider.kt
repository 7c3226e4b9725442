/*
 * Builds an InitializeStateError, handing it the ISDKDispatchers instance resolved from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError

internal class InitializeStateErrorProvider(private val registry: ServicesRegistry) : () -> InitializeStateError {
    override fun invoke(): InitializeStateError {
        // A new object is constructed on each invoke call.
        return InitializeStateError(
            registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
