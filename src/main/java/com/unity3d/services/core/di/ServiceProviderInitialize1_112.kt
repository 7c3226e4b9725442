/*
 * Supplies a GetRequestPolicy implemented by GetOtherRequestPolicy, which is built from the
 * registered SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class ServiceProviderInitialize1_112(
    private val registry: ServicesRegistry
) : Function0<GetRequestPolicy> {

    override fun invoke(): GetRequestPolicy {
        // Same dependency and declared type as the init and operative-event policy providers.
        return GetOtherRequestPolicy(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
    }
}
