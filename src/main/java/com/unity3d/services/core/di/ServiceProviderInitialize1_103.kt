/*
 * Supplies GetOpenGLRendererInfo by wrapping the registered SessionRepository in
 * AndroidGetOpenGLRendererInfo.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

internal class ServiceProviderInitialize1_103(
    private val registry: ServicesRegistry
) : Function0<GetOpenGLRendererInfo> {

    override fun invoke(): GetOpenGLRendererInfo {
        // SessionRepository is the only dependency, and it is cast with `as`.
        return AndroidGetOpenGLRendererInfo(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
    }
}
