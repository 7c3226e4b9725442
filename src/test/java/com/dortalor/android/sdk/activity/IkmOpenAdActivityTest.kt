package com.dortalor.android.sdk.activity

import android.view.View
import com.music.mp3.audio.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IkmOpenAdActivityTest {

    /** Without a config the close button appears after the 4 s floor, and tapping it closes the screen. */
    @Test
    fun showsCloseAfterTimeoutAndFinishesOnClose() {
        val activity = Robolectric.buildActivity(IkmOpenAdActivity::class.java).setup().get()
        val close = activity.findViewById<View>(R.id.openAd_close)!!
        assertEquals(View.GONE, close.visibility)

        // The config read hops to the IO pool and back before the wait starts.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(4_100, TimeUnit.MILLISECONDS)

        assertEquals(View.VISIBLE, close.visibility)
        assertFalse(activity.isAdShowing)
        close.performClick()
        assertTrue(activity.isFinishing)
    }
}
