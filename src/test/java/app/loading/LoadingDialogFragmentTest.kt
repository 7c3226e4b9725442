/*
 * Shows LoadingDialogFragment in a Robolectric FragmentActivity and advances the main looper's
 * clock to check that the dialog removes itself after a delay, and not before. It is shown with a
 * null tag yet found under "SDKDialogLoading", so the fragment supplies that tag itself.
 */
package app.loading

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingDialogFragmentTest {
    @Test
    fun loadingDialogThatNobodyDismissesClosesItselfAfterThreeSeconds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        LoadingDialogFragment().show(manager, null)
        // DialogFragment.show commits its transaction asynchronously, so the looper must run
        // before the lookup can find it.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(manager.findFragmentByTag("SDKDialogLoading"))

        // At 2,900 ms the dialog is still there; after 200 ms more (3,100 ms in all) it is gone,
        // so the timeout lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_900))
        assertNotNull(manager.findFragmentByTag("SDKDialogLoading"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNull(manager.findFragmentByTag("SDKDialogLoading"))
    }
}
