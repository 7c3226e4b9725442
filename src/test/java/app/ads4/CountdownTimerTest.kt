package app.ads4

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountdownTimerTest {
    private fun waitFor(timeoutMs: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun firesOnceOnTheMainThreadAfterItsDelay() {
        var fired = 0
        var onMain = false
        val timer = CountdownTimer(100) {
            fired++
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }

        timer.start()
        waitFor(3_000) { fired > 0 }
        // Once fired, a new start does nothing.
        timer.start()
        waitFor(300) { false }

        assertEquals(1, fired)
        assertEquals(true, onMain)
    }

    @Test
    fun cancelPausesAndStartResumes() {
        var fired = 0
        val timer = CountdownTimer(400) { fired++ }

        timer.start()
        Thread.sleep(100)
        timer.cancel()
        waitFor(600) { false }
        assertEquals(0, fired)

        timer.start()
        waitFor(3_000) { fired > 0 }
        assertEquals(1, fired)
    }
}
