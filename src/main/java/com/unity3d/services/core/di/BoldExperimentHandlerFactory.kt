/*
 * Builds an AndroidBoldExperimentHandler on demand, pulling both of its dependencies from the
 * shared ServicesRegistry each time the factory is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.BoldExperimentHandler

import vm.a0_2

internal class BoldExperimentHandlerFactory(
    private val registry: ServicesRegistry
) : () -> BoldExperimentHandler {
    /**
     * The "gateway_cache.pb" name picks one of several ByteStringDataSource registrations that
     * share this class.
     */
    override fun invoke(): BoldExperimentHandler = AndroidBoldExperimentHandler(
        registry.resolveService(key = ServiceKey("gateway_cache.pb", ByteStringDataSource::class)),
        registry.resolveService(key = ServiceKey("io_dispatcher", a0_2::class))
    )
}
