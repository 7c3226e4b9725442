/*
 * Each invoke returns a new ContextService built over an ApplicationContext created with a null
 * argument.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import com.moloco.sdk.internal.services.ContextService

internal object ContextServiceFactory : Function0<Any> {
    override fun invoke(): Any =
        ContextService(
            ApplicationContext(null),
        )
}
