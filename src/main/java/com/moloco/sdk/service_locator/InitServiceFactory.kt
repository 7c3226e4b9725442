/*
 * Each invoke builds an InitializationRepositoryImpl from the context and device info services,
 * the user tracker service in userTrackerServiceLazy, and the HTTP client.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.init.InitializationRepositoryImpl

internal object InitServiceFactory : Function0<Any> {
    override fun invoke(): Any =
        InitializationRepositoryImpl(
            DeviceServices.contextService(),
            DeviceServices.deviceInfoService(),
            UserTrackerServices.userTrackerServiceLazy.value,
            NetworkServices.httpClient(),
        )
}
