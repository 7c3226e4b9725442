/*
 * Produces an e0_2 by resolving dispatchers, the "sdk"-keyed c0_2 and the "public_job"-keyed h1_2,
 * then delegating construction to the module's getTokenCoroutineScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import vm.c0_2
import vm.e0_2
import vm.h1_2

internal class ServiceProviderInitialize1_11(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<e0_2> {

    override fun invoke(): e0_2 {
        // Takes the same three inputs as the transaction scope provider; only the module factory
        // method called differs.
        return module.getTokenCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers, registry.resolveService(ServiceKey("sdk", c0_2::class)) as c0_2, registry.resolveService(ServiceKey("public_job", h1_2::class)) as h1_2)
    }
}
