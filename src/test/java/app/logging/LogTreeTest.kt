/*
 * Tests that AppLog writes a formatted message to Logcat under the tag set just before, and that a
 * Logger2 built with kind 1 still writes at debug level. ShadowLog captures what Logcat would
 * receive.
 */
package app.logging

import android.app.Application
import android.util.Log
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogTreeTest {
    @Test
    fun aMessageIsWrittenUnderItsTagAndATreeOfAnotherKindLogsInsteadOfThrowing() {
        AppLog.tag("EqualizerController")
        // The arguments are formatted printf-style: "preset %s" with "Rock" becomes "preset Rock".
        AppLog.logInfo("preset %s", "Rock")
        assertTrue(ShadowLog.getLogsForTag("EqualizerController").any { it.msg == "preset Rock" && it.type == Log.INFO })

        Logger2(kind = 1).logDebug("seek %d", 5)
        assertTrue(ShadowLog.getLogs().any { it.msg == "seek 5" && it.type == Log.DEBUG })
    }
}
