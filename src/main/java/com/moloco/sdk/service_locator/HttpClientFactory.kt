/*
 * Builds a Ktor HttpClient whose configuration carries device info, context info, mediation info
 * and app key, all read at the moment invoke runs.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.http.HttpClientConfiguration
import com.moloco.sdk.internal.services.ContextService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.publisher.Moloco
import io.ktor.client.HttpClient

internal object HttpClientFactory : Function0<Any> {
    override fun invoke(): Any {
        // The casts throw ClassCastException if DeviceServices hands back any other type.
        val deviceInfo = (DeviceServices.deviceInfoService() as DeviceInfoService).getDeviceInfo()
        val contextInfo = (DeviceServices.contextService() as ContextService).getContextInfo()
        // Whatever Moloco holds for appKey and mediationInfo right now is what the client gets.
        val appKey = Moloco.appKey
        val mediationInfo = Moloco.mediationInfo
        return HttpClient(
            HttpClientConfiguration(
                deviceInfo,
                contextInfo,
                mediationInfo,
                appKey,
            )
        )
    }
}
