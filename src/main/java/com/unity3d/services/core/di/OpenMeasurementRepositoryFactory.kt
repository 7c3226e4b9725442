/*
 * Creates an AndroidOpenMeasurementRepository from the a0_2 registered as "main_dispatcher" and
 * the registry's OmidManager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

import vm.a0_2

internal class OpenMeasurementRepositoryFactory(
    private val registry: ServicesRegistry
) : () -> OpenMeasurementRepository {
    /**
     * Unlike the factories that use "io_dispatcher", this one asks for "main_dispatcher"; swapping
     * the names would still compile because the class is the same.
     */
    override fun invoke(): OpenMeasurementRepository = AndroidOpenMeasurementRepository(
        registry.resolveService(key = ServiceKey("main_dispatcher", a0_2::class)),
        registry.resolveService(key = ServiceKey("", OmidManager::class))
    )
}
