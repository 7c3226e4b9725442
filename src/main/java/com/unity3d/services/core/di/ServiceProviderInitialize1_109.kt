/*
 * Supplies a GetRequestPolicy backed by GetInitRequestPolicy, which is built from the registered
 * SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class ServiceProviderInitialize1_109(
    private val registry: ServicesRegistry
) : Function0<GetRequestPolicy> {

    override fun invoke(): GetRequestPolicy {
        // Two other providers return GetRequestPolicy too. They use GetOperativeEventRequestPolicy
        // and GetOtherRequestPolicy over the same repository.
        return GetInitRequestPolicy(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
    }
}
