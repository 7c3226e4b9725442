package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidTriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient

/**
 * Provides an instance of TriggerInitializationCompletedRequest using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [AndroidTriggerInitializationCompletedRequest] with the required dependencies.
 */
internal class TriggerInitializationCompletedRequestProvider(private val registry: ServicesRegistry) : () -> TriggerInitializationCompletedRequest {
    /**
     * Declared to return TriggerInitializationCompletedRequest while constructing
     * AndroidTriggerInitializationCompletedRequest, so callers depend only on the interface type.
     */
    override fun invoke(): TriggerInitializationCompletedRequest {
        // Resolves the same "init_req" policy key that InitializeBoldSDKProvider injects, so both
        // initialization requests use one registration. Argument order follows the constructor.
        return AndroidTriggerInitializationCompletedRequest(
            registry.resolveService(ServiceKey(name = "", type = GetInitializationCompletedRequest::class)) ,
            registry.resolveService(ServiceKey(name = "init_req", type = GetRequestPolicy::class)) ,
            registry.resolveService(ServiceKey(name = "", type = GatewayClient::class)) ,
            registry.resolveService(ServiceKey(name = "", type = SendDiagnosticEvent::class)) ,
            )
    }
}
