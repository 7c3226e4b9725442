/*
 * Builds a new CrashHandler on each invoke by setting a one-item filter list, an AppStoreClient
 * and a name string on a com.fyber.a_2 instance, which the handler receives as its config.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.error.crash.CrashHandler
import com.moloco.sdk.internal.error.crash.filters.SdkCrashFilter
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportLocator
import app.ads4.AppStoreClient

internal object CrashHandlerFactory : Function0<Any> {
    override fun invoke(): Any {
        val filterHandlers = listOf(
            SdkCrashFilter(),
        )
        val serviceBundle = CommonServices.serviceBundle.value
        val persistentTransport = PersistentTransportLocator.persistentTransport.value
        // The client is built from the shared service bundle and persistent transport, both
        // resolved at the moment invoke runs.
        val crashHandlerApi = AppStoreClient(
            serviceBundle,
            persistentTransport,
        )
        val config = com.fyber.a_2()
        config.b = filterHandlers
        config.c = crashHandlerApi
        config.d = "CrashHandlerService"
        return CrashHandler(config)
    }
}
