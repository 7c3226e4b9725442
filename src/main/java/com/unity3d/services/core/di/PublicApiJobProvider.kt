package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import vm.AdCloseHandler

/**
 * Provides the public API job created by the UnityAdsModule.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and passes them to [UnityAdsModule.publicApiJob].
 */
internal class PublicApiJobProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> AdCloseHandler {

    /**
     * Creates and returns the public API job by resolving dependencies from the registry.
     *
     * @return The job created by the module
     */
    override fun invoke(): AdCloseHandler {
        // The module creates the job from a DiagnosticEventRepository. The result has the
        // AdCloseHandler type that OmidCoroutineScopeProvider resolves under "public_job".
        return moduleInstance.publicApiJob(
            registry.resolveService(
                ServiceKey(
                    "",
                    DiagnosticEventRepository::class
                )
            ),
        )
    }
}
