package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.CommonGetTransactionRequest
import com.unity3d.ads.core.domain.events.GetTransactionRequest

/**
 * Provides an instance of GetTransactionRequest using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [CommonGetTransactionRequest] with the required dependencies.
 */
internal class GetTransactionRequestProvider(private val registry: ServicesRegistry) : () -> GetTransactionRequest {
    /**
     * Returns a CommonGetTransactionRequest behind the GetTransactionRequest type.
     */
    override fun invoke(): GetTransactionRequest {
        // DeviceInfoRepository is the only input; GetOperativeEventRequestProvider resolves the
        // same key.
        return CommonGetTransactionRequest(
            registry.resolveService(ServiceKey(name = "", type = DeviceInfoRepository::class)) ,
            )
    }
}
