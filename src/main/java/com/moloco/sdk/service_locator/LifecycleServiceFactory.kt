/*
 * Each invoke builds a LifecycleService from the whole-process lifecycle given by
 * ProcessLifecycleOwner and the shared analytics aggregator.
 */
package com.moloco.sdk.service_locator

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.services.LifecycleService

internal object LifecycleServiceFactory : Function0<Any> {
    override fun invoke(): Any =
        LifecycleService(
            ProcessLifecycleOwner.get().lifecycle,
            AnalyticsServices.analyticsAggregator.value,
        )
}
