/*
 * Each invoke builds an ErrorHandler from the shared config service and a new AppStoreClient over
 * the shared service bundle and persistent transport.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.error.ErrorHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportLocator
import app.ads4.AppStoreClient

internal object ErrorHandlerFactory : Function0<Any> {
    override fun invoke(): Any =
        ErrorHandler(
            ConfigServices.configService.value,
            AppStoreClient(CommonServices.serviceBundle.value, PersistentTransportLocator.persistentTransport.value)
        )
}
