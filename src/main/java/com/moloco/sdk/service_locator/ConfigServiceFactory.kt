/*
 * Each invoke returns a fresh ConfigServiceImpl, built with no dependencies.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.config.ConfigServiceImpl

internal object ConfigServiceFactory : Function0<Any> {
    override fun invoke(): Any =
        ConfigServiceImpl()
}
