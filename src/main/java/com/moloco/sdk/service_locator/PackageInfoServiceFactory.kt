/*
 * Each invoke builds an InitTrackingApiImpl from the package name of an ApplicationContext created
 * with null and the shared persistent transport.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import com.moloco.sdk.internal.services.init.InitTrackingApiImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportLocator

internal object PackageInfoServiceFactory : Function0<Any> {
    override fun invoke(): Any =
        InitTrackingApiImpl(
            ApplicationContext(null).packageName,
            PersistentTransportLocator.persistentTransport.value,
        )
}
