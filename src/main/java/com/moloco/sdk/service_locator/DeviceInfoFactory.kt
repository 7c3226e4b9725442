/*
 * Each invoke returns a new DeviceInfoService built over an ApplicationContext created with a null
 * argument.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import com.moloco.sdk.internal.services.DeviceInfoService

internal object DeviceInfoFactory : Function0<Any> {
    override fun invoke(): Any =
        DeviceInfoService(
            ApplicationContext(null),
        )
}
