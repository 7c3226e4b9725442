package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import vm.CoroutineDispatcher

/**
 * Provides an instance of LegacyShowUseCase using the registered services from the ServicesRegistry.
 *
 * When the `invoke()` function is called, it resolves the necessary services from the provided `ServicesRegistry` instance
 * and constructs an instance of [LegacyShowUseCase] with the required dependencies.
 */
internal class LegacyShowUseCaseProvider(private val registry: ServicesRegistry) : () -> LegacyShowUseCase {
    /**
     * Builds a fresh LegacyShowUseCase on each call, resolving seven dependencies in the
     * constructor's parameter order.
     */
    override fun invoke(): LegacyShowUseCase {
        // The dispatcher comes from the "main_dispatcher" registration, unlike the
        // "default_dispatcher" used by initialization and diagnostics. Changing the name changes
        // which dispatcher this use case receives.
        return LegacyShowUseCase(
            registry.resolveService(ServiceKey(name = "main_dispatcher", type = CoroutineDispatcher::class)) ,
            registry.resolveService(ServiceKey(name = "", type = Show::class)) ,
            registry.resolveService(ServiceKey(name = "", type = AdRepository::class)) ,
            registry.resolveService(ServiceKey(name = "", type = SendDiagnosticEvent::class)) ,
            registry.resolveService(
                ServiceKey(
                    "",
                    GetOperativeEventApi::class
                )
            ) ,
            registry.resolveService(ServiceKey(name = "", type = GetInitializationState::class)) ,
            registry.resolveService(ServiceKey(name = "", type = SessionRepository::class)) ,
        )
    }
}
