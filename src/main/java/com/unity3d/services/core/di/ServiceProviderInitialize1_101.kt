/*
 * Builds an AndroidGetInitializationRequest from two registered services, the initialization
 * payload getter and the universal-request-for-payload use case, and returns it as
 * GetInitializationRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class ServiceProviderInitialize1_101(
    private val registry: ServicesRegistry
) : Function0<GetInitializationRequest> {

    override fun invoke(): GetInitializationRequest {
        // Order matters because the constructor takes these two positionally, payload getter first
        // and then the universal request builder. A mismatched registration surfaces as a
        // ClassCastException at the cast.
        return AndroidGetInitializationRequest(registry.resolveService(ServiceKey("", GetInitializationRequestPayload::class)) as GetInitializationRequestPayload, registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad)
    }
}
