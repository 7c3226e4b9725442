/*
 * Reports the outcome of SDK initialization to a region-specific tracking endpoint.
 * reportInitTracking logs the result and maps the region to a host segment through toRegionString.
 * It then puts that segment into the URL template, appends the package name, the status and an
 * optional error code as query parameters, and hands the finished URL to the request sender.
 * Regions with no mapping are dropped without any request. Any exception along the way is caught
 * and logged, so callers never see a failure.
 */
package com.moloco.sdk.internal.services.init

import android.net.Uri
import com.moloco.sdk.Init.SDKInitResponse.Region
import com.moloco.sdk.internal.InitTrackingFailure
import com.moloco.sdk.internal.InitTrackingResult
import com.moloco.sdk.internal.InitTrackingSuccess
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestSender

class InitTrackingApiImpl(
    private val packageName: String?,
    httpRequestClient: HttpRequestClient
) : InitTrackingApi {

    private val httpRequestClient: HttpRequestSender = httpRequestClient

    /**
     * Logs the result of init tracking to be reported.
     */
    private fun logTrackingResult(result: InitTrackingResult) {
        @Suppress("MagicNumber")
        when (result) {
            is InitTrackingSuccess ->
                MolocoLogger.debug(MOLOCO_LOGGER_TAG, "Reporting InitTracking success")

            is InitTrackingFailure ->
                MolocoLogger.debug(MOLOCO_LOGGER_TAG, "Reporting InitTracking failure: ${result.errorCode}")
        }
    }

    /**
     * Reports init tracking result to respective regional endpoint.
     */
    override fun reportInitTracking(
        result: InitTrackingResult,
        region: Region
    ) {
        try {
            logTrackingResult(result)

            // INDIA also maps to "asia", so it shares the ASIA endpoint.
            val userRegion: String? = region.toRegionString()
            // Regions without a tracking endpoint are not reported
            if (userRegion == null) return

            val postUrl: String = TEMPLATE_POST_INIT_URL.replace(
                TEMPLATE_PLACEHOLDER, userRegion, false
            )

            val urlBuilder = Uri.parse(postUrl).buildUpon().apply {
                appendQueryParameter(QUERY_PARAM_PKG_NAME, packageName)
                // Sent as the literal text "true" or "false".
                appendQueryParameter(QUERY_PARAM_STATUS, "${result is InitTrackingSuccess}")
                // err_code is added only for failures that carry a code, so a success URL has just
                // package_name and status.
                if (result is InitTrackingFailure && result.errorCode != null) {
                    appendQueryParameter(QUERY_PARAM_ERR_CODE, "${result.errorCode}")
                }
            }
            val url = urlBuilder.build().toString()
            httpRequestClient.send(url)
        } catch (throwable: Exception) {
            MolocoLogger.error(MOLOCO_LOGGER_TAG, "invoke()", throwable)
        }
    }

    private companion object {
        private const val MOLOCO_LOGGER_TAG = "InitTrackingApi"
        /**
         * Must appear exactly as written in the template, or replace leaves the URL unchanged.
         */
        private val TEMPLATE_PLACEHOLDER = "{{region}}"
        private val TEMPLATE_POST_INIT_URL = "https://noti-$TEMPLATE_PLACEHOLDER.tracking-service.example/sdk/init"
        private const val QUERY_PARAM_PKG_NAME = "package_name"
        private const val QUERY_PARAM_STATUS = "status"
        private const val QUERY_PARAM_ERR_CODE = "err_code"
    }
}

/**
 * Maps the region to the name used in the tracking endpoint host, or null when there is none.
 */
private fun Region.toRegionString(): String? = when (this) {
    Region.US -> "us"
    Region.EU -> "eu"
    Region.ASIA, Region.INDIA -> "asia"
    else -> null
}
