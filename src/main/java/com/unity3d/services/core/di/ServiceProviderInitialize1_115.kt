/*
 * Supplies HandleGatewayUniversalResponse by building AndroidHandleGatewayUniversalResponse from
 * the registered session and device info repositories, resolved on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

internal class ServiceProviderInitialize1_115(
    private val registry: ServicesRegistry
) : Function0<HandleGatewayUniversalResponse> {

    override fun invoke(): HandleGatewayUniversalResponse {
        // The session repository is passed first and device info second, matching the
        // constructor's positional order. Both are cast with `as`.
        return AndroidHandleGatewayUniversalResponse(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository)
    }
}
