/*
 * Each invoke returns a fresh ServiceBundle, built with no dependencies.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.ServiceBundle

internal object ServiceBundleFactory : Function0<Any> {
    override fun invoke(): Any =
        ServiceBundle()
}
