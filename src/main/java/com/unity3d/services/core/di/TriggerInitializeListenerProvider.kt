package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import vm.CoroutineDispatcher

/**
 * Provides an instance of TriggerInitializeListener using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [TriggerInitializeListener] with the required dependencies.
 */
internal class TriggerInitializeListenerProvider(private val registry: ServicesRegistry) : () -> TriggerInitializeListener {
    /**
     * A new TriggerInitializeListener is built on every call.
     */
    override fun invoke(): TriggerInitializeListener {
        // Its only dependency is the "main_dispatcher" registration; using "default_dispatcher"
        // here would resolve a different entry.
        return TriggerInitializeListener(
            registry.resolveService(ServiceKey(name = "main_dispatcher", type = CoroutineDispatcher::class)) ,
        )
    }
}
