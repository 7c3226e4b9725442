/*
 * Each invoke returns a new PersistentWorker built over an ApplicationContext created with a null
 * argument.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentWorker

internal object PersistentWorkerFactory : Function0<Any> {
    override fun invoke(): Any =
        PersistentWorker(ApplicationContext(null))

}
