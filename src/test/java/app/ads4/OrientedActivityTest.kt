/*
 * Checks that an OrientedActivity takes requestedOrientation from the intent's "pAOK" extra when
 * it is created, and falls back to portrait without it. AdScreen is an empty subclass so that
 * Robolectric has a concrete activity to build.
 */
package app.ads4

import android.content.Intent
import android.content.pm.ActivityInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrientedActivityTest {
    class AdScreen : OrientedActivity()

    /**
     * Only create is run, so the orientation must already be applied at that stage.
     */
    private fun orientationFor(intent: Intent): Int =
        Robolectric.buildActivity(AdScreen::class.java, intent).create().get().requestedOrientation

    /** An ad screen takes the orientation its launcher put in the intent, and portrait without one. */
    @Test
    fun appliesTheRequestedOrientationOrPortrait() {
        val app = RuntimeEnvironment.getApplication()
        val landscape = Intent(app, AdScreen::class.java).putExtra("pAOK", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, orientationFor(landscape))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, orientationFor(Intent(app, AdScreen::class.java)))
    }
}
