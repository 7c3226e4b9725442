/*
 * Supplies GetLatestWebViewConfiguration, constructed directly from the registered
 * WebviewConfigurationDataSource.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration

internal class ServiceProviderInitialize1_110(
    private val registry: ServicesRegistry
) : Function0<GetLatestWebViewConfiguration> {

    override fun invoke(): GetLatestWebViewConfiguration {
        // The data source is the sole dependency, and it is cast with `as`.
        return GetLatestWebViewConfiguration(registry.resolveService(ServiceKey("", WebviewConfigurationDataSource::class)) as WebviewConfigurationDataSource)
    }
}
