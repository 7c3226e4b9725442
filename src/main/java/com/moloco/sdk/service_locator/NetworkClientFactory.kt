/*
 * Each invoke returns a new NetworkClient built over an ApplicationContext created with a null
 * argument.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import com.moloco.sdk.internal.services.NetworkClient

internal object NetworkClientFactory : Function0<Any> {
    override fun invoke(): Any =
        NetworkClient(ApplicationContext(null))
}
