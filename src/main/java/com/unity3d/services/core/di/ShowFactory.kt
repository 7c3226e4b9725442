/*
 * Builds an AndroidShow from the registry's AdRepository, GameServerIdReader and
 * SendDiagnosticEvent, all resolved when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show

internal class ShowFactory(
    private val registry: ServicesRegistry
) : () -> Show {
    /**
     * AdRepository is the same key GetAdObjectFactory looks up, and the order here must match
     * AndroidShow's parameters.
     */
    override fun invoke(): Show = AndroidShow(
        registry.resolveService(key = ServiceKey("", AdRepository::class)),
        registry.resolveService(key = ServiceKey("", GameServerIdReader::class)),
        registry.resolveService(key = ServiceKey("", SendDiagnosticEvent::class))
    )
}
