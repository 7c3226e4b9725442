/*
 * Returns the MediaConfig from the shared config service, with MediaConfigDefaults.DEFAULT passed
 * alongside. The cast throws ClassCastException if that service is not a ConfigServiceImpl.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.config.ConfigServiceImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfigDefaults

internal object MediaRendererFactory : Function0<Any> {
    override fun invoke(): Any =
        (ConfigServices.configService.value as ConfigServiceImpl).getConfig(
            MediaConfig::class.java,
            MediaConfigDefaults.DEFAULT,
        )
}
