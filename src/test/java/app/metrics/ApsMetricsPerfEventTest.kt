/*
 * Tests the JSON of performance events. A fetch event built with a Failure result writes "r" as
 * false and only the times that were set, here the end time as "et". An adapter event with nothing
 * set writes an empty object.
 */
package app.metrics

import android.app.Application
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApsMetricsPerfEventTest {
    @Test
    fun jsonHoldsTheResultAndOnlyTheTimesThatWereSet() {
        val fetch = PerfAdFetchEvent(ApsMetricsResult.Failure)
        // Only endTime is set, so no start-time field may appear in the JSON.
        fetch.endTime = 1234L

        assertEquals("""{"r":false,"et":1234}""", fetch.toJson().toString())
        // An adapter event has no result yet, and no times.
        assertEquals("{}", PerfAdapterEvent().toJson().toString())
    }
}
