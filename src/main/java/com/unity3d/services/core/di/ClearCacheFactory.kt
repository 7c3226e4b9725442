/*
 * Produces a CommonClearCache from the same two keys CacheFileFactory uses: the CacheRepository
 * and SendDiagnosticEvent registrations are looked up again on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ClearCacheFactory(
    private val registry: ServicesRegistry
) : () -> ClearCache {
    override fun invoke(): ClearCache = CommonClearCache(
        registry.resolveService(key = ServiceKey("", CacheRepository::class)),
        registry.resolveService(key = ServiceKey("", SendDiagnosticEvent::class))
    )
}
