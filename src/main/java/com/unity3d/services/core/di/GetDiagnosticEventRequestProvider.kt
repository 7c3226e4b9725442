package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

/**
 * Provides an instance of GetDiagnosticEventRequest using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [GetDiagnosticEventRequest] with the required dependencies.
 */
internal class GetDiagnosticEventRequestProvider(private val registry: ServicesRegistry) : () -> GetDiagnosticEventRequest {
    /**
     * A new GetDiagnosticEventRequest is built on each call.
     */
    override fun invoke(): GetDiagnosticEventRequest {
        // Depends only on GetSharedDataTimestamps, which is resolved when invoke runs rather than
        // when the provider is built.
        return GetDiagnosticEventRequest(
            registry.resolveService(ServiceKey(name = "", type = GetSharedDataTimestamps::class)) ,
            )
    }
}
