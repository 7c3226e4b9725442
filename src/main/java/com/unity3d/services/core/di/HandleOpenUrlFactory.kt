/*
 * Gives AndroidHandleOpenUrl the Android Context held in the registry, its only dependency, which
 * is fetched again on each invoke.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

internal class HandleOpenUrlFactory(
    private val registry: ServicesRegistry
) : () -> HandleOpenUrl {
    override fun invoke(): HandleOpenUrl = AndroidHandleOpenUrl(
        registry.resolveService(key = ServiceKey("", Context::class))
    )
}
