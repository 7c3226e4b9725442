/*
 * Supplies GetWebViewBridgeUseCase by building CommonGetWebViewBridgeUseCase around the a0_2
 * registered under the "default_dispatcher" name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import vm.a0_2

internal class ServiceProviderInitialize1_108(
    private val registry: ServicesRegistry
) : Function0<GetWebViewBridgeUseCase> {

    override fun invoke(): GetWebViewBridgeUseCase {
        // The named key selects this a0_2 registration from other a0_2 entries.
        return CommonGetWebViewBridgeUseCase(registry.resolveService(ServiceKey("default_dispatcher", a0_2::class)) as a0_2)
    }
}
