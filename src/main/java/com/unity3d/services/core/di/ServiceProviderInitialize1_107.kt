/*
 * Builds a GetCachedAsset directly, with no interface and Android implementation split, from the
 * registered CacheRepository and Android Context.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.GetCachedAsset

internal class ServiceProviderInitialize1_107(
    private val registry: ServicesRegistry
) : Function0<GetCachedAsset> {

    override fun invoke(): GetCachedAsset {
        // Both arguments are resolved and cast in constructor order, cache repository then
        // Context.
        return GetCachedAsset(registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository, registry.resolveService(ServiceKey("", Context::class)) as Context)
    }
}
