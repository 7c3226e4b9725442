/*
 * Builds an AndroidSendDiagnosticEvent from the registry's DiagnosticEventRepository and
 * GetDiagnosticEventRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class SendDiagnosticEventFactory(
    private val registry: ServicesRegistry
) : () -> SendDiagnosticEvent {
    /**
     * The cache-file, clear-cache, session, show and WebView-error factories all resolve
     * SendDiagnosticEvent, so each of them depends on this type being registered.
     */
    override fun invoke(): SendDiagnosticEvent = AndroidSendDiagnosticEvent(
        registry.resolveService(key = ServiceKey("", DiagnosticEventRepository::class)),
        registry.resolveService(key = ServiceKey("", GetDiagnosticEventRequest::class))
    )
}
