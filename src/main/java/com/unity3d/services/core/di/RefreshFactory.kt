/*
 * Assembles an AndroidRefresh from four registry lookups: an a0_2 named "default_dispatcher", the
 * GetAdDataRefreshRequest, a GetRequestPolicy named "ad_req" and the GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient

import vm.a0_2

internal class RefreshFactory(
    private val registry: ServicesRegistry
) : () -> Refresh {
    /**
     * Both named keys must match their registrations exactly; another GetRequestPolicy name would
     * select a different registration of that class.
     */
    override fun invoke(): Refresh = AndroidRefresh(
        registry.resolveService(key = ServiceKey("default_dispatcher", a0_2::class)),
        registry.resolveService(key = ServiceKey("", GetAdDataRefreshRequest::class)),
        registry.resolveService(key = ServiceKey("ad_req", GetRequestPolicy::class)),
        registry.resolveService(key = ServiceKey("", GatewayClient::class))
    )
}
