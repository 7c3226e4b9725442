/*
 * Builds InitializeStateLoadWeb from the SDK dispatchers, the network-error state and the
 * HttpClient, all looked up in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

internal class InitializeStateLoadWebProvider(private val registry: ServicesRegistry) : () -> InitializeStateLoadWeb {
    override fun invoke(): InitializeStateLoadWeb {
        // This provider and InitializeStateConfigWithLoaderProvider both resolve
        // InitializeStateNetworkError, so each receives whatever instance the registry yields for
        // that key.
        return InitializeStateLoadWeb(
            registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)), registry.resolveService<InitializeStateNetworkError>(ServiceKey("", InitializeStateNetworkError::class)), registry.resolveService<HttpClient>(ServiceKey("", HttpClient::class))
        )
    }
}
