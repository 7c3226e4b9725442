package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.AndroidGetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionData

/**
 * Provides an instance of GetTransactionData using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [AndroidGetTransactionData] with the required dependencies.
 */
internal class GetTransactionDataProvider(private val registry: ServicesRegistry) : () -> GetTransactionData {
    /**
     * Declared to return GetTransactionData while building AndroidGetTransactionData, so callers
     * see only the interface.
     */
    override fun invoke(): GetTransactionData {
        // The single dependency, GetByteStringId, is also resolved by
        // GetOperativeEventRequestProvider.
        return AndroidGetTransactionData(
            registry.resolveService(ServiceKey(name = "", type = GetByteStringId::class)) ,
            )
    }
}
