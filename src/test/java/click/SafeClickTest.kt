/*
 * Tests the debounce of setOnSafeClick. A click sooner than SAFE_CLICK_INTERVAL_MS after the last
 * accepted one is dropped, and a later click goes through.
 */
package click

import android.os.SystemClock
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SafeClickTest {

    @Test
    fun secondClickWithinIntervalIsDroppedAndOneAfterItPasses() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnSafeClick { clicks++ }

        view.performClick()
        // Under Robolectric, SystemClock.sleep advances the fake clock instead of blocking, so the
        // clock lands 100 ms short of the interval.
        SystemClock.sleep(SAFE_CLICK_INTERVAL_MS - 100)
        view.performClick()
        assertEquals(1, clicks)

        SystemClock.sleep(100)
        // This click is only 100 ms after the dropped one but a full interval after the first, so
        // a dropped click must not restart the interval.
        view.performClick()
        assertEquals(2, clicks)
    }
}
