// Stand-in for the Moloco SDK's HTTP client configuration (not served by any registry): the block that the
// service locator's HttpClientFactory hands to Ktor's HttpClient. It holds the device, context and mediation
// details and the app key it is given, and installs nothing.
package com.moloco.sdk.internal.http

import com.moloco.sdk.internal.services.ContextInfo
import com.moloco.sdk.internal.services.DeviceInfo
import io.ktor.client.HttpClientConfig

class HttpClientConfiguration(
    val deviceInfo: DeviceInfo,
    val contextInfo: ContextInfo,
    val mediationInfo: Any?,
    val appKey: String?,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {}
}
