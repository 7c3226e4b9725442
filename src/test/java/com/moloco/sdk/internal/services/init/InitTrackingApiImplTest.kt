/*
 * Checks the URLs InitTrackingApiImpl builds for init tracking, by giving it an HttpRequestClient
 * that records each URL instead of sending it. A region's report goes to that region's host with
 * the package name and status, plus err_code when a failure carries a code. A region without an
 * endpoint sends nothing.
 */
package com.moloco.sdk.internal.services.init

import android.app.Application
import com.moloco.sdk.Init.SDKInitResponse.Region
import com.moloco.sdk.internal.InitTrackingFailure
import com.moloco.sdk.internal.InitTrackingSuccess
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitTrackingApiImplTest {
    /**
     * JUnit makes a fresh test instance per test method, so sent starts empty in each test.
     */
    private val sent = mutableListOf<String>()
    private val api = InitTrackingApiImpl("com.example.app", object : HttpRequestClient {
        override fun send(url: String) {
            sent.add(url)
        }
    })

    @Test
    fun reportsToTheRegionsEndpointWithStatusAndErrorCode() {
        // INDIA goes to the asia host, and failure code 7 gives status=false&err_code=7; the EU
        // success gives status=true with no err_code.
        api.reportInitTracking(InitTrackingFailure(7), Region.INDIA)
        api.reportInitTracking(InitTrackingSuccess, Region.EU)

        assertEquals(
            listOf(
                "https://noti-asia.tracking-service.example/sdk/init?package_name=com.example.app&status=false&err_code=7",
                "https://noti-eu.tracking-service.example/sdk/init?package_name=com.example.app&status=true",
            ),
            sent
        )
    }

    @Test
    fun aRegionWithoutEndpointIsNotReported() {
        // Even a failure is dropped when the region has no endpoint, so sent stays empty.
        api.reportInitTracking(InitTrackingFailure(null), Region.UNRECOGNIZED)

        assertEquals(emptyList<String>(), sent)
    }
}
