/*
 * Delegates scope creation to UnityAdsModule.loadCoroutineScope, passing it the registry's
 * ISDKDispatchers plus the c0_2 named "sdk" and the h1_2 named "public_job", in that positional
 * order.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import vm.c0_2
import vm.e0_2
import vm.h1_2

internal class CoroutineScopeFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> e0_2 {
    override fun invoke(): e0_2 = module.loadCoroutineScope(
        registry.resolveService(key = ServiceKey("", ISDKDispatchers::class)),
        registry.resolveService(key = ServiceKey("sdk", c0_2::class)),
        registry.resolveService(key = ServiceKey("public_job", h1_2::class))
    )
}
