package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import vm.CoroutineDispatcher

/**
 * Provides an instance of DiagnosticEventObserver using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [DiagnosticEventObserver] with the required dependencies.
 */
internal class DiagnosticEventObserverProvider(private val registry: ServicesRegistry) : () -> DiagnosticEventObserver {
    /**
     * Builds a new DiagnosticEventObserver on each call. EventObserversProvider resolves a
     * DiagnosticEventObserver by type as one of its inputs.
     */
    override fun invoke(): DiagnosticEventObserver {
        // The six dependencies are positional, in constructor order. The dispatcher is
        // "default_dispatcher", matching InitializeBoldSDKProvider rather than the providers that
        // take "main_dispatcher".
        return DiagnosticEventObserver(
            registry.resolveService(ServiceKey(name = "", type = GetUniversalRequestForPayLoad::class)) ,
            registry.resolveService(ServiceKey(name = "", type = GetDiagnosticEventBatchRequest::class)) ,
            registry.resolveService(ServiceKey(name = "default_dispatcher", type = CoroutineDispatcher::class)) ,
            registry.resolveService(ServiceKey(name = "", type = DiagnosticEventRepository::class)) ,
            registry.resolveService(ServiceKey(name = "", type = UniversalRequestDataSource::class)) ,
            registry.resolveService(ServiceKey(name = "", type = BackgroundWorker::class)) ,
        )
    }
}
