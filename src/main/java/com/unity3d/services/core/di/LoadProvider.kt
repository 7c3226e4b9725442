/*
 * Wires the Load abstraction to its AndroidLoad implementation. It resolves eight dependencies
 * from the registry: a dispatcher, the ad and player-config request builders, a request policy,
 * the gateway response handler, the session and ad repositories, and the gateway client.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.gatewayclient.GatewayClient

import vm.CoroutineDispatcher

internal class LoadProvider(private val registry: ServicesRegistry) : () -> Load {
    override fun invoke(): Load {
        // Two keys carry qualifiers: the dispatcher is the default_dispatcher one, and
        // GetRequestPolicy is the ad_req variant. A policy registered under any other qualifier is
        // not used here, and the eight arguments must stay in constructor order.
        return AndroidLoad(
            registry.resolveService<CoroutineDispatcher>(ServiceKey("default_dispatcher", CoroutineDispatcher::class)), registry.resolveService<GetAdRequest>(ServiceKey("", GetAdRequest::class)), registry.resolveService<GetAdPlayerConfigRequest>(ServiceKey("", GetAdPlayerConfigRequest::class)), registry.resolveService<GetRequestPolicy>(ServiceKey("ad_req", GetRequestPolicy::class)), registry.resolveService<HandleGatewayAdResponse>(ServiceKey("", HandleGatewayAdResponse::class)), registry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class)), registry.resolveService<GatewayClient>(ServiceKey("", GatewayClient::class)), registry.resolveService<AdRepository>(ServiceKey("", AdRepository::class))
        )
    }
}
