package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

/**
 * Provides an instance of GetOperativeEventRequest using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [GetOperativeEventRequest] with the required dependencies.
 */
internal class GetOperativeEventRequestProvider(private val registry: ServicesRegistry) : () -> GetOperativeEventRequest {
    /**
     * Builds GetOperativeEventRequest from four dependencies. GetOperativeEventApiProvider
     * resolves this type as its second input.
     */
    override fun invoke(): GetOperativeEventRequest {
        // The order is GetByteStringId, DeviceInfoRepository, SessionRepository, then
        // CampaignRepository. SessionRepository is also injected into InitializeBoldSDK and
        // LegacyShowUseCase.
        return GetOperativeEventRequest(
            registry.resolveService(ServiceKey(name = "", type = GetByteStringId::class)) ,
            registry.resolveService(ServiceKey(name = "", type = DeviceInfoRepository::class)) ,
            registry.resolveService(ServiceKey(name = "", type = SessionRepository::class)) ,
            registry.resolveService(ServiceKey(name = "", type = CampaignRepository::class)) ,
        )
    }
}
