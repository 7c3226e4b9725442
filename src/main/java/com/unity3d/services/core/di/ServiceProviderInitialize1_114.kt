/*
 * Builds AndroidHandleGatewayInitializationResponse and returns it as
 * HandleGatewayInitializationResponse. It is assembled from the transaction event manager, the
 * initialization-completed trigger, the session repository and the e0_2 registered under the
 * "init_scope" name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import vm.e0_2

internal class ServiceProviderInitialize1_114(
    private val registry: ServicesRegistry
) : Function0<HandleGatewayInitializationResponse> {

    override fun invoke(): HandleGatewayInitializationResponse {
        // The four arguments are passed positionally in the order shown. The last one uses the
        // "init_scope" key, not the "sdk" or "public_job" names seen elsewhere, so it selects a
        // distinct e0_2 registration. Each `as` cast throws if the registry returns another type.
        return AndroidHandleGatewayInitializationResponse(registry.resolveService(ServiceKey("", TransactionEventManager::class)) as TransactionEventManager, registry.resolveService(ServiceKey("", TriggerInitializationCompletedRequest::class)) as TriggerInitializationCompletedRequest, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("init_scope", e0_2::class)) as e0_2)
    }
}
