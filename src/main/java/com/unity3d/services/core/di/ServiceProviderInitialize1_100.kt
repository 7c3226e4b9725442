/*
 * Builds an AndroidGetInitializationCompletedRequest and returns it as a
 * GetInitializationCompletedRequest, using the registered universal-request-for-payload use case
 * and device info repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class ServiceProviderInitialize1_100(
    private val registry: ServicesRegistry
) : Function0<GetInitializationCompletedRequest> {

    override fun invoke(): GetInitializationCompletedRequest {
        // Arguments are passed in constructor order, payload builder first and then device info;
        // each `as` cast throws ClassCastException if the registry returns another type.
        return AndroidGetInitializationCompletedRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad, registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository)
    }
}
