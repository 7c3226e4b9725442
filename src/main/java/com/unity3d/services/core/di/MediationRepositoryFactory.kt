/*
 * Builds an AndroidMediationRepository over the registry's MediationDataSource; the factory keeps
 * only the registry reference and constructs a new repository object on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

internal class MediationRepositoryFactory(
    private val registry: ServicesRegistry
) : () -> MediationRepository {
    override fun invoke(): MediationRepository = AndroidMediationRepository(
        registry.resolveService(key = ServiceKey("", MediationDataSource::class))
    )
}
