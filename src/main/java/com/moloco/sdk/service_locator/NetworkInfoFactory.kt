/*
 * Each invoke returns a new NetworkInfoService built over an ApplicationContext created with a
 * null argument.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import com.moloco.sdk.internal.services.NetworkInfoService

internal object NetworkInfoFactory : Function0<Any> {
    override fun invoke(): Any =
        NetworkInfoService(
            ApplicationContext(null),
        )
}
