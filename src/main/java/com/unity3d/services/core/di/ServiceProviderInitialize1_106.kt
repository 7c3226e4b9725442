/*
 * Assembles AndroidGetUniversalRequestSharedData from five registered services: shared-data
 * timestamps, the session repository, the device info repository, the limited session token use
 * case and the developer consent repository. The result is returned as
 * GetUniversalRequestSharedData.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class ServiceProviderInitialize1_106(
    private val registry: ServicesRegistry
) : Function0<GetUniversalRequestSharedData> {

    override fun invoke(): GetUniversalRequestSharedData {
        // Resolving GetLimitedSessionToken here means that the device info, session and mediation
        // repositories it is built from must also be registered. The five arguments are passed
        // positionally in the order shown, and each one is cast with `as`.
        return AndroidGetUniversalRequestSharedData(registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository, registry.resolveService(ServiceKey("", GetLimitedSessionToken::class)) as GetLimitedSessionToken, registry.resolveService(ServiceKey("", DeveloperConsentRepository::class)) as DeveloperConsentRepository)
    }
}
