/*
 * Checks the resume-ad path for the house open ad under Robolectric. The test writes an open
 * config whose only adapter is "ik" with unit house_open, starts the preload on a background
 * coroutine, and answers it through the first web view bridge recorded by the shadowed web view,
 * posting a success message as the display page would. Once the preload reports true, a show for
 * the "inapp" placement starts DortaLorAdActivity from a plain host activity. The listener's
 * events must read shown, and then dismissed after the close container is clicked. The order
 * matters: the bridge must exist before the message is sent, and the click waits until
 * closeDisabled is false.
 */
package com.dortalor.sdk.ik_sdk.ads2

import android.app.Activity
import android.app.Application
import com.dortalor.android.sdk.ads.DortaLorOpenAdTest
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.sdk.ads.AdWebView
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import com.dortalor.sdk.ik_sdk.ads6.preloadAdIkJob
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.sdkConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The open format's house (ik) network: with the open config listing it, the resume ad is the loaded house open ad. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [DortaLorOpenAdTest.BridgeRecordingWebView::class])
class HouseOpenAdTest {
    @Test
    fun theResumeAdShowsTheLoadedHouseOpenAdUntilItsClose() {
        // The recorded bridges list is reached through the class, not an instance, so it outlives
        // a single test; it is emptied first so that bridges.first() can only be this test's web
        // view.
        val bridges = DortaLorOpenAdTest.BridgeRecordingWebView.bridges
        bridges.clear()
        sdkConfig { dao ->
            dao.deleteAllSDKOpen()
            dao.insertSDKOpen(IKSdkOpenDto().apply { adapters = listOf(IKAdapterDto("ik", 1, listOf(IKAdUnitDto("house_open", 1)), enable = true)) })
        }
        // async keeps the preload's Boolean result for later; getCompleted throws if the job has
        // not finished, which is why isCompleted is awaited before it is read.
        val loaded = CoroutineScope(Dispatchers.Default).async { preloadAdIkJob(true) }
        // The server's bid cannot be sent (no request key); the display page posts its ad.
        awaitTrue { bridges.isNotEmpty() }
        (bridges.first() as AdWebView).receiveMessage("""{"status":"success","price":1.5,"adId":"house-1"}""")
        awaitTrue { loaded.isCompleted }
        assertTrue(loaded.getCompleted())

        // The resume ad's show, as ActivityState makes it.
        val events = CopyOnWriteArrayList<String>()
        // setup() takes the host through create, start and resume so that it can start the ad
        // activity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The show is started off the main thread, and its result is observed only through the
        // listener's events and the host's started intents.
        CoroutineScope(Dispatchers.Default).launch {
            AdBootstrapper.showAd(host, "inapp", object : AdDismissListener {
                override fun onAdStep(step: Int) { events += "shown" }
                override fun onAdDismiss() { events += "dismissed" }
                override fun onAdShowFail(error: IKAdError) { events += "failed ${error.code}" }
            })
        }
        // Either signal ends the wait: a failure would arrive as an event with no activity
        // started, and a successful show leaves an intent queued on the host.
        awaitTrue { events.isNotEmpty() || shadowOf(host).peekNextStartedActivity() != null }
        // nextStartedActivity removes the queued intent; building DortaLorAdActivity from it runs
        // the screen that the show asked for.
        val screen = Robolectric.buildActivity(DortaLorAdActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Exactly one event, shown, is expected at this point, so an early dismiss or a failure
        // makes the test fail here.
        assertEquals(listOf("shown"), events)
        // closeDisabled is polled rather than assumed because it clears some time after the screen
        // is set up.
        awaitTrue { !screen.closeDisabled }
        screen.binding.interIKAdCloseContainer.performClick()
        // No wait comes between the click and this check, so the dismiss is expected to be
        // recorded by the time performClick returns.
        assertEquals(listOf("shown", "dismissed"), events)
    }
}
