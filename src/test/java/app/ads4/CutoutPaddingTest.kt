/*
 * Exercises CutoutPadding, which handles three parts of the fullscreen ad's cutout support.
 * applyCutoutMode turns the "pAOKCM" intent extra into the window's cutout mode. Cutout rectangles
 * from insets dispatched afterwards are kept in obstacles. computePadding combines the default
 * padding, the close button's bounds and the obstacles into the button's padding. The tests build
 * insets by hand, and they also set obstacles directly to check other cutout positions.
 */
package app.ads4

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.WindowManager
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The fullscreen ad's cutout handling: the window's cutouts are recorded and the close button is padded clear of them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CutoutPaddingTest {
    private val defaults = Rect(16, 16, 16, 16)
    private val closeButton = Rect(10, 10, 50, 50)

    /**
     * A null mode leaves the extra out of the intent entirely, which is the case the second test
     * needs.
     */
    private fun activity(cutoutMode: Int?): Activity {
        val intent = Intent().apply { cutoutMode?.let { putExtra("pAOKCM", it) } }
        return Robolectric.buildActivity(Activity::class.java, intent).setup().get()
    }

    /**
     * The safe inset's top is set to the cutout's bottom edge, and the cutout is the only bounding
     * rectangle.
     */
    private fun dispatchCutout(activity: Activity, cutout: Rect) {
        val insets = WindowInsetsCompat.Builder()
            .setDisplayCutout(DisplayCutoutCompat(Rect(0, cutout.bottom, 0, 0), listOf(cutout)))
            .build()
        ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, insets)
    }

    @Test
    fun closeButtonIsPushedOffATopLeftCutout() {
        // Mode 3 must give LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, and insets dispatched after
        // applyCutoutMode must be recorded.
        val activity = activity(cutoutMode = 3)
        val padding = CutoutPadding()

        padding.applyCutoutMode(activity)
        assertEquals(
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
            activity.window.attributes.layoutInDisplayCutoutMode,
        )
        dispatchCutout(activity, Rect(0, 0, 60, 40))

        assertEquals(listOf(Rect(0, 0, 60, 40)), padding.obstacles)
        // 50 px to clear the cutout's right edge plus the 16 dp default (density 1).
        assertEquals(Rect(82, 16, 16, 16), padding.computePadding(activity, defaults, closeButton))
        // A cutout at the top centre pushes the button down instead; one away from it changes nothing.
        padding.obstacles = listOf(Rect(0, 0, 320, 30))
        // The button spans 10..50 on both axes. Both expected values equal the cutout edge minus
        // the button edge plus twice the 16 default: 60 − 10 + 32 = 82 on the left, 30 − 10 + 32 =
        // 52 on top.
        assertEquals(Rect(16, 52, 16, 16), padding.computePadding(activity, defaults, closeButton))
        // This cutout spans 120..200 across, clear of the button's 10..50, so the defaults come
        // back unchanged.
        padding.obstacles = listOf(Rect(120, 0, 200, 30))
        assertEquals(Rect(16, 16, 16, 16), padding.computePadding(activity, defaults, closeButton))
    }

    /**
     * Without the extra, even a dispatched cutout is not recorded, and the padding equals the
     * defaults.
     */
    @Test
    fun withoutTheCutoutModeExtraNoCutoutIsRecorded() {
        val activity = activity(cutoutMode = null)
        val padding = CutoutPadding()

        padding.applyCutoutMode(activity)
        dispatchCutout(activity, Rect(0, 0, 60, 40))

        assertTrue(padding.obstacles.isEmpty())
        assertEquals(defaults, padding.computePadding(activity, defaults, closeButton))
    }
}
