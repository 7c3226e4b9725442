/*
 * Builds an AndroidExecuteAdViewerRequest from the a0_2 registered as "io_dispatcher" and the
 * registry's HttpClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient

import vm.a0_2

internal class ExecuteAdViewerRequestFactory(
    private val registry: ServicesRegistry
) : () -> ExecuteAdViewerRequest {
    /**
     * The name matters because other factories resolve the same a0_2 class under "main_dispatcher"
     * and "default_dispatcher".
     */
    override fun invoke(): ExecuteAdViewerRequest = AndroidExecuteAdViewerRequest(
        registry.resolveService(key = ServiceKey("io_dispatcher", a0_2::class)),
        registry.resolveService(key = ServiceKey("", HttpClient::class))
    )
}
