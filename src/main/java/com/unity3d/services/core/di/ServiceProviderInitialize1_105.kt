/*
 * Provides GetUniversalRequestForPayLoad by wrapping the registered shared-data use case in
 * AndroidGetUniversalRequestForPayLoad.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class ServiceProviderInitialize1_105(
    private val registry: ServicesRegistry
) : Function0<GetUniversalRequestForPayLoad> {

    override fun invoke(): GetUniversalRequestForPayLoad {
        // The shared data use case is itself composed; GetUniversalRequestSharedData needs
        // timestamps, session, device info, token and consent services.
        return AndroidGetUniversalRequestForPayLoad(registry.resolveService(ServiceKey("", GetUniversalRequestSharedData::class)) as GetUniversalRequestSharedData)
    }
}
