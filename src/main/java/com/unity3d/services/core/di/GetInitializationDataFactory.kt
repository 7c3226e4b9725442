/*
 * Creates an AndroidGetInitializationData from the registry's GetInitializationRequestPayload and
 * GetUniversalRequestSharedData, passed in that positional order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationData
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class GetInitializationDataFactory(
    private val registry: ServicesRegistry
) : () -> GetInitializationData {
    /**
     * GetInitializationData is also one of the nine lookups in BuildHeaderBiddingTokenFactory, so
     * token building needs this type to be resolvable.
     */
    override fun invoke(): GetInitializationData = AndroidGetInitializationData(
        registry.resolveService(key = ServiceKey("", GetInitializationRequestPayload::class)),
        registry.resolveService(key = ServiceKey("", GetUniversalRequestSharedData::class))
    )
}
