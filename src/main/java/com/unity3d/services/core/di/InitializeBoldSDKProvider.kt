/*
 * Builds the initialization use case for the SDK by looking up its fifteen collaborators in the
 * shared ServicesRegistry and passing them to AndroidInitializeBoldSDK, which callers see only as
 * InitializeBoldSDK. Each dependency is found by a ServiceKey that pairs a name with a class. Most
 * keys use the unnamed form, but the coroutine dispatcher is taken from "default_dispatcher" and
 * the request policy from "init_req", so those two choose one registration among several of the
 * same type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidInitializeBoldSDK
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import vm.CoroutineDispatcher

/**
 * Provides an instance of InitializeBoldSDK using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [AndroidInitializeBoldSDK] with the required dependencies.
 */
internal class InitializeBoldSDKProvider(private val registry: ServicesRegistry) : () -> InitializeBoldSDK {
    /**
     * A new AndroidInitializeBoldSDK is constructed on every call. Lookups happen only at that
     * moment, so every listed service must already be registered when invoke runs.
     */
    override fun invoke(): InitializeBoldSDK {
        // The arguments are positional and must follow the order of the constructor's parameters.
        // Each resolveService call has no explicit type argument, so its result type is inferred
        // from the parameter in that position, and reordering lines changes which service each
        // parameter receives.
        return AndroidInitializeBoldSDK(
            registry.resolveService(ServiceKey(name = "default_dispatcher", type = CoroutineDispatcher::class)) ,
            registry.resolveService(ServiceKey(name = "", type = InitializeOMSDK::class)) ,
            registry.resolveService(ServiceKey(name = "", type = GetInitializationRequest::class)) ,
            registry.resolveService(ServiceKey(name = "init_req", type = GetRequestPolicy::class)) ,
            registry.resolveService(ServiceKey(name = "", type = ClearCache::class)) ,
            registry.resolveService(ServiceKey(name = "", type = HandleGatewayInitializationResponse::class)) ,
            registry.resolveService(ServiceKey(name = "", type = GatewayClient::class)) ,
            registry.resolveService(ServiceKey(name = "", type = SessionRepository::class)) ,
            registry.resolveService(ServiceKey(name = "", type = EventObservers::class)) ,
            registry.resolveService(ServiceKey(name = "", type = TriggerInitializeListener::class)) ,
            registry.resolveService(ServiceKey(name = "", type = SendDiagnosticEvent::class)) ,
            registry.resolveService(ServiceKey(name = "", type = DiagnosticEventRepository::class)) ,
            registry.resolveService(ServiceKey(name = "", type = StorageManager::class)) ,
            registry.resolveService(ServiceKey(name = "", type = ConfigurationReader::class)) ,
            registry.resolveService(ServiceKey(name = "", type = SDKPropertiesManager::class)) ,
            )
    }
}
