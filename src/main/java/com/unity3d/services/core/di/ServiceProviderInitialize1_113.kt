/*
 * Builds GetPrivacyUpdateRequest directly from the registered GetUniversalRequestForPayLoad use
 * case.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class ServiceProviderInitialize1_113(
    private val registry: ServicesRegistry
) : Function0<GetPrivacyUpdateRequest> {

    override fun invoke(): GetPrivacyUpdateRequest {
        // The payload use case is the only dependency, and it is cast with `as`.
        return GetPrivacyUpdateRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad)
    }
}
