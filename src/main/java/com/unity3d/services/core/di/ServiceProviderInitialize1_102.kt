/*
 * Supplies a GetLimitedSessionToken by building AndroidGetLimitedSessionToken from three
 * registered repositories, for device info, session and mediation, resolved on each call to
 * invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetLimitedSessionToken
import com.unity3d.ads.core.domain.GetLimitedSessionToken

internal class ServiceProviderInitialize1_102(
    private val registry: ServicesRegistry
) : Function0<GetLimitedSessionToken> {

    override fun invoke(): GetLimitedSessionToken {
        // The three repositories are passed positionally as device info, then session, then
        // mediation. Each is cast with `as`, so a wrong registration fails here.
        return AndroidGetLimitedSessionToken(registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", MediationRepository::class)) as MediationRepository)
    }
}
