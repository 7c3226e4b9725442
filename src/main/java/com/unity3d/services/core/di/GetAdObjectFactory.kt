/*
 * Supplies a CommonGetAdObject backed by the registry's AdRepository, the same key that
 * ShowFactory looks up, resolved anew on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

internal class GetAdObjectFactory(
    private val registry: ServicesRegistry
) : () -> GetAdObject {
    override fun invoke(): GetAdObject = CommonGetAdObject(
        registry.resolveService(key = ServiceKey("", AdRepository::class))
    )
}
