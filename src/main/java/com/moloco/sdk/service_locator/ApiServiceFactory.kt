/*
 * Each invoke builds a new ApiService from an ApplicationContext created with a null argument and
 * the context service from DeviceServices.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import com.moloco.sdk.internal.services.ApiService

internal object ApiServiceFactory : Function0<Any> {
    override fun invoke(): Any =
        ApiService(
            ApplicationContext(null),
            DeviceServices.contextService(),
        )
}
