package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient

/**
 * Provides an instance of SendPrivacyUpdateRequest using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [SendPrivacyUpdateRequest] with the required dependencies.
 */
internal class SendPrivacyUpdateRequestProvider(private val registry: ServicesRegistry) : () -> SendPrivacyUpdateRequest {
    /**
     * Creates a new SendPrivacyUpdateRequest on each call.
     */
    override fun invoke(): SendPrivacyUpdateRequest {
        // The policy key is "other_req", not the "init_req" used by the initialization providers,
        // so privacy updates receive a separately registered GetRequestPolicy. Arguments follow
        // constructor order.
        return SendPrivacyUpdateRequest(
            registry.resolveService(
                ServiceKey(
                    name = "",
                    type = GetPrivacyUpdateRequest::class
                )
            ) ,
            registry.resolveService(ServiceKey(name = "other_req", type = GetRequestPolicy::class)) ,
            registry.resolveService(ServiceKey(name = "", type = GatewayClient::class)) ,
        )
    }
}
