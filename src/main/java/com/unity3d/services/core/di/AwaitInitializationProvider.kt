/*
 * Supplies the AwaitInitialization abstraction by building its common implementation around the
 * session repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization

internal class AwaitInitializationProvider(private val registry: ServicesRegistry) : () -> AwaitInitialization {
    override fun invoke(): AwaitInitialization {
        // Callers see only the AwaitInitialization interface, so the concrete class can be changed
        // here alone.
        return CommonAwaitInitialization(
            registry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class))
        )
    }
}
