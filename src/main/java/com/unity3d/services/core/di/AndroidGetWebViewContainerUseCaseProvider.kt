/*
 * Assembles the use case that supplies WebView containers. It pulls a Context, the WebView client,
 * the error-diagnostics sender and two dispatchers from the registry each time invoke runs.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import vm.CoroutineDispatcher

internal class AndroidGetWebViewContainerUseCaseProvider(private val registry: ServicesRegistry) : () -> AndroidGetWebViewContainerUseCase {
    override fun invoke(): AndroidGetWebViewContainerUseCase {
        // The two CoroutineDispatcher arguments differ only by qualifier, main_dispatcher first
        // and default_dispatcher second. Swapping the keys would still compile but would hand the
        // use case the wrong dispatchers.
        return AndroidGetWebViewContainerUseCase(
            registry.resolveService<Context>(ServiceKey("", Context::class)), registry.resolveService<AndroidWebViewClient>(ServiceKey("", AndroidWebViewClient::class)), registry.resolveService<SendWebViewClientErrorDiagnostics>(ServiceKey("", SendWebViewClientErrorDiagnostics::class)), registry.resolveService<CoroutineDispatcher>(ServiceKey("main_dispatcher", CoroutineDispatcher::class)), registry.resolveService<CoroutineDispatcher>(ServiceKey("default_dispatcher", CoroutineDispatcher::class))
        )
    }
}
