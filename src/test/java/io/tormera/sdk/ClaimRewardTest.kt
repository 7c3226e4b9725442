package io.tormera.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.semantics
import com.music.mp3.audio.musicplayer.presentation.spaceGameReward
import com.music.mp3.audio.musicplayer.presentation.startSdkOnWifi
import io.tormera.sdk.open.claimReward.ClaimRewardActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the SDK on wifi, submits one reward and builds a plain resumed Activity as host, then
 * checks that nothing is started until the network callbacks hear onAvailable. It waits for the
 * host to start ClaimRewardActivity and builds that activity from the captured intent. Then it
 * reads the screen's Compose semantics for the title and Claim button, invokes the button's click
 * action, and expects the screen to finish with the stored reward claimed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClaimRewardTest {
    /**
     * Advances the paused main looper by 50 ms, running the tasks that fall due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Finds the only semantics node with the given test tag; single throws on zero matches or more
     * than one.
     */
    private fun List<SemanticsNode>.tagged(tag: String) =
        single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * With Tormera started by the SDK's start and an unclaimed reward in its store, the network
     * coming back opens the claim screen over the resumed activity (ClaimAdCoroutine ->
     * ClaimAdLoopCoroutine -> showClaimAd), which shows the reward's app; Claim stores the reward
     * claimed and closes the screen.
     */
    @Test
    fun networkBackOpensTheClaimScreenAndClaimStoresTheReward() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        startSdkOnWifi {}
        val storage = TormeraAds.rewardStorage!!
        runBlocking { TormeraAds.rewardManager!!.submitReward(spaceGameReward("https://example.com/store/spacegame")) }

        // The claim loop runs on the resumed activity; the screen opens when the network comes back.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        repeat(10) { idle() }
        // Ten idles of 50 ms, half a second in all, pass without the host starting anything, so
        // the screen waits for the network rather than opening on its own.
        assertNull(shadowOf(host).nextStartedActivity)
        // Calls onAvailable on every callback registered with the shadow ConnectivityManager,
        // passing the current active network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        var intent = shadowOf(host).nextStartedActivity
        // nextStartedActivity removes what it returns, so the first non-null intent is kept, and
        // later polls only fill intent while it is still null.
        awaitTrue { intent = intent ?: shadowOf(host).nextStartedActivity; intent != null }
        assertEquals(ClaimRewardActivity::class.java.name, intent.component!!.className)

        // Robolectric does not launch started activities, so the screen is built here from the
        // captured intent.
        val screen = Robolectric.buildActivity(ClaimRewardActivity::class.java, intent).setup().get()
        repeat(10) { idle() }
        val nodes = semantics(screen.window.decorView)
        assertEquals("Space Game", nodes.tagged("claimRewardTitle").config[SemanticsProperties.Text].single().text)

        // Runs the Claim button's click action straight from its semantics, without a touch event.
        nodes.tagged("claimRewardButton").config[SemanticsActions.OnClick].action!!.invoke()
        awaitTrue { screen.isFinishing }
        assertEquals(listOf(true), runBlocking { storage.getAllRewards() }.map { it.claimed })
    }
}
