/*
 * Each invoke builds a new PersistentTransportImpl on top of the shared persistent worker held by
 * NetworkServices.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl

internal object PersistentTransportFactory : Function0<Any> {
    override fun invoke(): Any =
        PersistentTransportImpl(
            NetworkServices.persistentWorker.value
        )
}
