/*
 * Creates an AndroidSendWebViewClientErrorDiagnostics whose only input is the registry's
 * SendDiagnosticEvent, the same key that the cache, session and show factories resolve.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

internal class SendWebViewClientErrorDiagnosticsFactory(
    private val registry: ServicesRegistry
) : () -> SendWebViewClientErrorDiagnostics {
    override fun invoke(): SendWebViewClientErrorDiagnostics = AndroidSendWebViewClientErrorDiagnostics(
        registry.resolveService(key = ServiceKey("", SendDiagnosticEvent::class))
    )
}
