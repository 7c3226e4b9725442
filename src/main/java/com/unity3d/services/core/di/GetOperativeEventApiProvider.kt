package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

/**
 * Provides an instance of GetOperativeEventApi using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [GetOperativeEventApi] with the required dependencies.
 */
internal class GetOperativeEventApiProvider(private val registry: ServicesRegistry) : () -> GetOperativeEventApi {
    /**
     * LegacyShowUseCaseProvider resolves GetOperativeEventApi by type as one of its inputs.
     */
    override fun invoke(): GetOperativeEventApi {
        // The repository comes first, then the request builder. This order must follow the
        // constructor's parameters.
        return GetOperativeEventApi(
            registry.resolveService(ServiceKey(name = "", type = OperativeEventRepository::class)) ,
            registry.resolveService(ServiceKey(name = "", type = GetOperativeEventRequest::class)) ,
            )
    }
}
