package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver

/**
 * Provides an instance of EventObservers using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [EventObservers] with the required dependencies.
 */
internal class EventObserversProvider(private val registry: ServicesRegistry) : () -> EventObservers {
    /**
     * Combines three observers into one EventObservers instance, which InitializeBoldSDKProvider
     * resolves as one of its inputs.
     */
    override fun invoke(): EventObservers {
        // The order is operative, diagnostic, then transaction, and it must match the
        // constructor's parameters.
        return EventObservers(
            registry.resolveService(ServiceKey(name = "", type = OperativeEventObserver::class)) ,
            registry.resolveService(ServiceKey(name = "", type = DiagnosticEventObserver::class)) ,
            registry.resolveService(ServiceKey(name = "", type = TransactionEventObserver::class)) ,
        )
    }
}
