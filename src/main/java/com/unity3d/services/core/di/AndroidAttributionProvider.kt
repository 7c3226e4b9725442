/*
 * Builds an AndroidAttribution by resolving a Context, the SDK dispatchers and the session
 * repository from the registry on every invoke call.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.services.core.domain.ISDKDispatchers

internal class AndroidAttributionProvider(private val registry: ServicesRegistry) : () -> AndroidAttribution {
    override fun invoke(): AndroidAttribution {
        // Arguments are passed by position, so their order must match the AndroidAttribution
        // constructor.
        return AndroidAttribution(
            registry.resolveService<Context>(ServiceKey("", Context::class)), registry.resolveService<ISDKDispatchers>(ServiceKey("", ISDKDispatchers::class)), registry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class))
        )
    }
}
