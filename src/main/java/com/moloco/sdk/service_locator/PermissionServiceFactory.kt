/*
 * Each invoke returns a new PermissionService built over an ApplicationContext created with a null
 * argument.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import com.moloco.sdk.internal.services.PermissionService

internal object PermissionServiceFactory : Function0<Any> {
    override fun invoke(): Any =
        PermissionService(
            ApplicationContext(null),
        )
}
