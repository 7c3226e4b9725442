/*
 * Checks that MaxImpService forwards AppLovin "max_revenue_events" broadcasts to the EventSink
 * given in setup only between enable and destroy. It creates and sets up the service, then sends
 * the same message three times: before enable, while enabled and after destroy. Exactly one
 * tracked event is expected.
 */
package io.bidmachine.analytics.service.imp.max

import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.sdk.AppLovinBroadcastManager
import io.bidmachine.analytics.entity.AnalyticsMetricConfig
import io.bidmachine.analytics.entity.Event
import io.bidmachine.analytics.service.AnalyticsService
import io.bidmachine.analytics.service.EventSink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaxImpServiceTest {

    @Test
    fun maxRevenueBroadcastsReachTheSinkOnlyWhileTheServiceIsEnabled() {
        val app = RuntimeEnvironment.getApplication()
        val tracked = mutableListOf<Event>()
        val service = MaxImpService()
        service.create(app)
        service.setup(AnalyticsService.ServiceParams(AnalyticsMetricConfig(), EventSink { tracked += it }))

        // This one is sent before enable and must not reach the sink.
        AppLovinBroadcastManager.sendBroadcast(AppLovinCommunicatorMessage("max_revenue_events"), null)
        service.enable(app)
        AppLovinBroadcastManager.sendBroadcast(AppLovinCommunicatorMessage("max_revenue_events"), null)
        service.destroy()
        // After destroy the broadcast must be ignored again, so a second tracked event would fail
        // the assert.
        AppLovinBroadcastManager.sendBroadcast(AppLovinCommunicatorMessage("max_revenue_events"), null)

        assertEquals(listOf("max_revenue_events"), tracked.map { it.name })
    }
}
