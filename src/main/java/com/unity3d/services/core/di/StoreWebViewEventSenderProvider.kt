/*
 * Wraps the registry's IEventSender in a StoreWebViewEventSender.
 * StoreEventListenerFactoryProvider in turn resolves that sender as its own dependency.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.store.StoreWebViewEventSender

internal class StoreWebViewEventSenderProvider(private val registry: ServicesRegistry) : () -> StoreWebViewEventSender {
    override fun invoke(): StoreWebViewEventSender {
        return StoreWebViewEventSender(
            registry.resolveService<IEventSender>(ServiceKey("", IEventSender::class))
        )
    }
}
