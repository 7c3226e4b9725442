/*
 * Builds a StoreEventListenerFactory around the StoreWebViewEventSender resolved from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory

internal class StoreEventListenerFactoryProvider(private val registry: ServicesRegistry) : () -> StoreEventListenerFactory {
    override fun invoke(): StoreEventListenerFactory {
        // StoreWebViewEventSenderProvider shows how that sender is assembled from an IEventSender.
        return StoreEventListenerFactory(
            registry.resolveService<StoreWebViewEventSender>(ServiceKey("", StoreWebViewEventSender::class))
        )
    }
}
