/*
 * Starts AppInitializer and then creates two activities with Robolectric. It checks that each
 * activity lands in ActivityState.activities, and that NotificationIcons.fromNotification turns
 * true only for the one opened with the intent extra. The main looper is idled after the start and
 * after each activity, so posted lifecycle work runs before the assertions.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLifecycleRegistrarTest {
    /** The SDK's start registers its activity callbacks: activities are tracked, a push open is marked. */
    @Test
    fun startTracksActivitiesAndMarksAnOpenFromANotification() {
        val app = RuntimeEnvironment.getApplication()
        // With a SupervisorJob, a failing child launched into the scope passed to start does not
        // cancel the scope.
        val scope = CoroutineScope(SupervisorJob())
        // Dispatchers.Unconfined runs start on the test thread up to its first suspension.
        scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
        shadowOf(Looper.getMainLooper()).idle()

        val plain = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ActivityState.activities.containsValue(plain))
        // A plain launch leaves the flag false.
        assertFalse(NotificationIcons.fromNotification)

        // The intent carries the extra pair that the test expects to mark an open from a
        // notification.
        val intent = Intent(app, PushOpened::class.java).putExtra("ikn_fx", "ikn_vx")
        val opened = Robolectric.buildActivity(PushOpened::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ActivityState.activities.containsValue(opened))
        assertTrue(NotificationIcons.fromNotification)
    }

    /**
     * An empty subclass, so the second activity has its own class.
     */
    class PushOpened : Activity()
}
