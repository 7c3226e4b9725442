/*
 * Builds InitializeStateConfig from the SDK dispatchers and an InitializeStateConfigWithLoader,
 * both resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

internal class InitializeStateConfigProvider(private val registry: ServicesRegistry) : () -> InitializeStateConfig {
    override fun invoke(): InitializeStateConfig {
        // The InitializeStateConfigWithLoader is obtained from the registry, not constructed here;
        // InitializeStateConfigWithLoaderProvider shows how it is assembled.
        return InitializeStateConfig(
            registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)), registry.resolveService<InitializeStateConfigWithLoader>(ServiceKey("", InitializeStateConfigWithLoader::class))
        )
    }
}
