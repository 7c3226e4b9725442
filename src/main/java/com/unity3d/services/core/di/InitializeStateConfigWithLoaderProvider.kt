/*
 * Assembles InitializeStateConfigWithLoader from four registry lookups: the SDK dispatchers, the
 * network-error state, the token storage and the SDK metrics sender.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class InitializeStateConfigWithLoaderProvider(private val registry: ServicesRegistry) : () -> InitializeStateConfigWithLoader {
    override fun invoke(): InitializeStateConfigWithLoader {
        // All four keys share the same qualifier and differ only by class. The arguments follow
        // the constructor's positional order.
        return InitializeStateConfigWithLoader(
            registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)), registry.resolveService<InitializeStateNetworkError>(ServiceKey("", InitializeStateNetworkError::class)), registry.resolveService<TokenStorage>(ServiceKey("", TokenStorage::class)), registry.resolveService<SDKMetricsSender>(ServiceKey("", SDKMetricsSender::class))
        )
    }
}
