/*
 * Supplies a GetRequestPolicy implemented by GetOperativeEventRequestPolicy, which is built from
 * the registered SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class ServiceProviderInitialize1_111(
    private val registry: ServicesRegistry
) : Function0<GetRequestPolicy> {

    override fun invoke(): GetRequestPolicy {
        // Shares its declared type with the init and other request policy providers; only the
        // concrete class differs.
        return GetOperativeEventRequestPolicy(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
    }
}
