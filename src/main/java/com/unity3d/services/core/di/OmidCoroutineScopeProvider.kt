package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import vm.CoroutineScope
import vm.AdCloseHandler
import vm.SdkCoroutineScope

/**
 * Provides the coroutine scope for Omid operations.
 *
 * @property moduleInstance The UnityAdsModule instance containing the Omid coroutine scope implementation
 * @property registry The ServicesRegistry used to resolve dependencies
 */
internal class OmidCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> CoroutineScope {

    /**
     * Creates and returns an Omid coroutine scope by resolving dependencies from the registry.
     *
     * @return A CoroutineScope configured with the resolved dispatchers and job
     */
    override fun invoke(): CoroutineScope {
        // Construction is delegated to the module, and this provider only resolves its three
        // inputs. The scope comes from the "sdk" key and the AdCloseHandler from "public_job", the
        // same type that PublicApiJobProvider returns.
        return moduleInstance.omidCoroutineScope(
            registry.resolveService(
                ServiceKey(
                    "",
                    ISDKDispatchers::class
                )
            ),
            registry.resolveService<SdkCoroutineScope>(
                ServiceKey(
                    name = "sdk",
                    type = SdkCoroutineScope::class
                )
            ),
            registry.resolveService(ServiceKey("public_job", AdCloseHandler::class)),
        )
    }
}
