/*
 * Each invoke builds a new AnalyticsAggregator from the shared analytics service and the shared
 * service bundle, returned as Any for the caller to cast.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.AnalyticsAggregator

internal object AnalyticsAggregatorFactory : Function0<Any> {
    override fun invoke(): Any =
        AnalyticsAggregator(AnalyticsServices.analyticsService.value, CommonServices.serviceBundle.value)
}
