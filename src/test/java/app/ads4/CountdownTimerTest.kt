package app.ads4

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The timer's wait runs on the main looper and its running time is read from the looper's paused
 * clock (package timing instrumented), so the test sets the time instead of racing a real IO thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["timing"])
class CountdownTimerTest {
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun timer(delayMs: Long, listener: suspend () -> Unit) = CountdownTimer(delayMs, listener).apply {
        CountdownTimer::class.java.getDeclaredField("ioDispatcher").apply { isAccessible = true }.set(this, mainDispatcher)
    }

    @Test
    fun firesOnceOnTheMainThreadAfterItsDelay() {
        var fired = 0
        var onMain = false
        val timer = timer(100) {
            fired++
            onMain = Looper.myLooper() == Looper.getMainLooper()
        }

        timer.start()
        idleFor(100)
        // Once fired, a new start does nothing.
        timer.start()
        idleFor(300)

        assertEquals(1, fired)
        assertEquals(true, onMain)
    }

    @Test
    fun cancelPausesAndStartResumes() {
        var fired = 0
        val timer = timer(400) { fired++ }

        timer.start()
        idleFor(100)
        timer.cancel()
        idleFor(600)
        assertEquals(0, fired)

        // The 100 ms run before the cancel count: the resumed timer fires 300 ms on.
        timer.start()
        idleFor(299)
        assertEquals(0, fired)
        idleFor(1)
        assertEquals(1, fired)
    }
}
