/*
 * Each invoke builds a new AnalyticsServiceImpl from the API service, the user tracker service and
 * the shared event batch in UserTrackerServices.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.analytics.AnalyticsServiceImpl

internal object AnalyticsServiceFactory : Function0<Any> {
    override fun invoke(): Any =
        AnalyticsServiceImpl(
            NetworkServices.apiService(),
            UserTrackerServices.userTrackerService(),
            UserTrackerServices.eventBatch.value
        )
}
