/*
 * Creates a CommonCacheFile wired to the registry's CacheRepository and SendDiagnosticEvent,
 * resolving both each time invoke runs rather than once at construction, so the registry's state
 * at call time is what counts.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class CacheFileFactory(
    private val registry: ServicesRegistry
) : () -> CacheFile {
    override fun invoke(): CacheFile = CommonCacheFile(
        registry.resolveService(key = ServiceKey("", CacheRepository::class)),
        registry.resolveService(key = ServiceKey("", SendDiagnosticEvent::class))
    )
}
