/*
 * Runs the SDK end to end under Robolectric. It initializes against a local TormeraAdServer that
 * serves files from src/test/resources/tormera, asks for an interstitial from a host activity, and
 * builds the AdActivity from the intent the host started. Each test then drives the screen's video
 * (through ShadowMediaPlayer's media-info provider and the SurfaceView's holder callbacks),
 * touches, network callbacks or lifecycle, and checks the listener events, started intents, server
 * requests or stored rewards. Shared state includes the TormeraAds singleton, the server-URL
 * system property and the connectivity shadows, so showInterstitial must run before anything that
 * reads them.
 */
package io.tormera.sdk.open.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import app.ads4.ShowListener2
import app.ads4.VideoAdPlayer
import com.dortalor.sdk.ik_sdk.ads3.InitCallback
import core.SdkConfig
import io.tormera.sdk.InitError
import io.tormera.sdk.PlaybackEvent
import io.tormera.sdk.ShowError
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.TormeraReward
import io.tormera.sdk.open.claimReward.ClaimRewardActivity
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import kotlinx.coroutines.runBlocking
import io.tormera.server.TormeraAdServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdActivityTest {
    /**
     * Runs only the main-looper tasks that are due now; it does not move the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Pre-order list of the view and all its descendants; a view that is not a ViewGroup
     * contributes only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Each round advances the main looper's clock by 20 ms, so delayed callbacks such as playback
     * completion can fire, and sleeps 10 ms of real time for background threads. It gives up after
     * 10 s without failing, which is why callers assert again afterwards.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Unlike waitUntil, this only runs tasks already due and never advances the looper clock, so
     * it suits waits on background work such as init or network calls. It also stops after 10 s.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
    }

    /**
     * Starts Tormera online over [server] and shows its interstitial (its media played as a second-long
     * video); the listener's [events] are kept. Answers the impression id and the ad activity.
     */
    private fun showInterstitial(server: TormeraAdServer, events: MutableList<String> = mutableListOf()): Pair<String, ActivityController<AdActivity>> {
        // Marking the active network as Wi-Fi makes the SDK see itself as online when it starts.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The property must be set before initialize so that the SDK talks to this local server.
        System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
        // Set only by onInitialized; an init error leaves it false, and waitFor then runs out its
        // 10 s.
        var ready = false
        TormeraAds.initialize(app, "key-1", object : InitCallback {
            override fun onInitialized() { ready = true }
            override fun onInitializationError(error: InitError) = Unit
        })
        waitFor { ready }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var shown = ""
        // The impression id is captured in shown. Completion and failures are appended to events
        // as "completed" or "failed <type>".
        TormeraAds.showInterstitial(activity, object : ShowListener2 {
            override fun onShowCompleted() { events += "completed" }
            override fun onShowImpression(impressionId: String) { shown = impressionId }
            override fun onShowFailed(showError: ShowError) { events += "failed ${showError.type}" }
            override fun onShowPlaybackEvent(playbackEvent: PlaybackEvent) = Unit
            override fun onUserEarnedReward(tormeraReward: TormeraReward) = Unit
        })
        // peek leaves the intent queued; nextStartedActivity below consumes it to build the ad
        // screen.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Lets the work posted during setup run before the caller touches the screen.
        idle()
        return shown to ad
    }

    private fun touchVideo(ad: AdActivity) {
        // single() requires exactly one SurfaceView in the ad's window, and fails otherwise.
        val video = views(ad.window.decorView).filterIsInstance<SurfaceView>().single()
        // Only an ACTION_DOWN at (10, 10) is sent, with no matching up event.
        video.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        idle()
    }

    /**
     * The interstitial (the full-screen picker's video ad) plays its asset, downloaded from the ad
     * server by the start, from the app's files in the VAST player once its surface exists; the end
     * of the video closes the show and the listener hears it completed.
     */
    @Test
    fun theVideoInterstitialPlaysItsMediaAndItsEndCompletesTheShow() {
        val sources = mutableSetOf<DataSource>()
        // The provider records every data source the player opens and gives each one 1,000 ms, so
        // the video ends within about a second of advanced clock time.
        ShadowMediaPlayer.setMediaInfoProvider { source -> sources += source; ShadowMediaPlayer.MediaInfo(1000, 0) }
        val events = mutableListOf<String>()
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            val controller = showInterstitial(server, events).second
            val ad = controller.get()
            // Waits until the player has created its MediaPlayer, so the surface callbacks below
            // reach a player that exists.
            waitUntil { (ad.viewModel().adPlayer as VideoAdPlayer).mediaPlayer != null }
            val surface = views(ad.window.decorView).filterIsInstance<SurfaceView>().single()
            // The shadowed holder never creates a surface itself, so every registered callback is
            // told surfaceCreated by hand; this is what lets the player go on.
            shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }

            // waitUntil advances the clock past the 1,000 ms duration, so completion fires and
            // closes the screen.
            waitUntil { ad.isFinishing }
            val asset = File(app.filesDir, "tormera/inter-1/inter-1.mp4")
            // The only source opened is the downloaded file under the app's files directory, so
            // the video was played from local storage.
            assertEquals(setOf(DataSource.toDataSource(asset.path)), sources)
            assertTrue(ad.isFinishing)
            // The activity is torn down while the server is still open.
            controller.pause().stop().destroy()
            idle()
        }
        // Checked after the server closes: the show reported completion once and no failure.
        assertEquals(listOf("completed"), events)
    }

    /**
     * The video follows the ad screen: it pauses when the screen leaves the foreground and plays
     * on when the screen comes back.
     */
    @Test
    fun leavingTheAdScreenPausesItsVideoAndComingBackPlaysItOn() {
        // A 60,000 ms duration keeps the video from ending during the pause and resume checks.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            val controller = showInterstitial(server).second
            val ad = controller.get()
            waitUntil { (ad.viewModel().adPlayer as VideoAdPlayer).mediaPlayer != null }
            val surface = views(ad.window.decorView).filterIsInstance<SurfaceView>().single()
            shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
            // Reads the player's current MediaPlayer on each call instead of holding one instance.
            val media = { (ad.viewModel().adPlayer as VideoAdPlayer).mediaPlayer!! }
            waitUntil { media().isPlaying }
            assertTrue(media().isPlaying)

            // Pausing the controller runs the screen's onPause, which should stop the video.
            controller.pause()
            waitUntil { !media().isPlaying }
            assertTrue(!media().isPlaying)
            controller.resume()
            waitUntil { media().isPlaying }
            assertTrue(media().isPlaying)
            controller.pause().stop().destroy()
            idle()
        }
    }

    /**
     * Online, the first touch on the interstitial's video opens the advertised app's store page;
     * the shown ad's impression tracking URL is saved and called on the ad server.
     */
    @Test
    fun touchingTheVideoOpensTheAdvertisedAppsStorePage() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The temp file is deleted right away so that its unique path can be reused as the
        // directory for the copy.
        val root = File.createTempFile("tormera", "").apply { delete() }
        File("src/test/resources/tormera").copyRecursively(root)
        TormeraAdServer(root).use { server ->
            val manifest = File(root, "api/v1/manifest.json")
            // Adds an "impression" tracking URL with a {click_id} placeholder just before the
            // "reward_click" key. The assertion below shows the placeholder is filled with the
            // impression id.
            manifest.writeText(manifest.readText().replace("\"reward_click\"", "\"impression\": [\"${server.url}t/impression/{click_id}\"], \"reward_click\""))
            val (impressionId, ad) = showInterstitial(server)

            touchVideo(ad.get())
            assertEquals("market://details?id=com.example.tormera.game", shadowOf(ad.get()).nextStartedActivity.dataString)
            waitFor { server.requests.any { it.path == "/t/impression/$impressionId" } }
            // Exactly one request under /t/ is sent, the impression call, so the touch adds no
            // other tracking call.
            assertEquals(listOf("/t/impression/$impressionId"), server.requests.map { it.path }.filter { it.startsWith("/t/") })
        }
        // The copied tree is removed only after use has closed the server that served it.
        root.deleteRecursively()
    }

    /**
     * Offline, a touch on the video opens no store page but stores a reward for the ad, which the
     * claim screen offers once the network is back.
     */
    @Test
    fun touchingTheVideoOfflineGivesARewardThatTheClaimScreenOffers() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            val (impressionId, ad) = showInterstitial(server)
            val monitor = ad.get().viewModel().communication.networkMonitor
            // Reporting the active network as lost to every registered callback takes the SDK
            // offline. The wait then lasts until the monitor no longer reports hasShow.
            shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
            waitFor { !monitor.state.hasShow }

            touchVideo(ad.get())
            val storage = TormeraAds.rewardStorage!!
            // The reward is stored in the background, so the storage is polled until it is not
            // empty.
            waitFor { runBlocking { storage.getUnclaimedRewards() }.isNotEmpty() }
            assertNull(shadowOf(ad.get()).nextStartedActivity)
            val reward = runBlocking { storage.getUnclaimedRewards() }.single()
            // The stored reward carries the shown ad's impression id as its id.
            assertEquals(impressionId, reward.id)
            ad.pause().stop().destroy()

            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            // A Wi-Fi capabilities change brings the network back, and waitFor holds until the
            // monitor reports hasShow again.
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, wifi) }
            waitFor { monitor.state.hasShow }
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            TormeraAds.claimRewards(host, TormeraRewardListener(null))
            var intent = shadowOf(host).nextStartedActivity
            // The claim intent may already be queued or may arrive later; the first one found is
            // kept.
            waitFor { intent = intent ?: shadowOf(host).nextStartedActivity; intent != null }
            assertEquals(ClaimRewardActivity::class.java.name, intent!!.component!!.className)
            val screen = Robolectric.buildActivity(ClaimRewardActivity::class.java, intent).setup()
            // Ten idle passes let the claim screen's chained posts load the rewards before they
            // are read.
            repeat(10) { idle() }
            assertEquals(listOf(impressionId), screen.get().viewModel.rewards.map { it.id })
            screen.pause().stop().destroy()
            // Deletes the reward so that the reward storage ends empty.
            runBlocking { TormeraAds.rewardManager!!.deleteReward(reward) }
        }
    }

    /** Two shows asked for at once (a double tap) open one ad screen; the second fails as already showing. */
    @Test
    fun aSecondShowAskedAtOnceFailsAsAlreadyShowing() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val events = mutableListOf<String>()
        TormeraAdServer(File("src/test/resources/tormera")).use { server ->
            // The SDK started over the server (the helper's own show closed again).
            val ad = showInterstitial(server).second
            // Closes the helper's own ad screen, so the two shows below start with none open.
            ad.pause().stop().destroy()
            idle()
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val listener = object : ShowListener2 {
                override fun onShowCompleted() { events += "completed" }
                override fun onShowImpression(impressionId: String) = Unit
                override fun onShowFailed(showError: ShowError) { events += "failed ${showError.type}" }
                override fun onShowPlaybackEvent(playbackEvent: PlaybackEvent) = Unit
                override fun onUserEarnedReward(tormeraReward: TormeraReward) = Unit
            }
            TormeraAds.showInterstitial(activity, listener)
            // The second call is made at once, before the first has opened its screen.
            TormeraAds.showInterstitial(activity, listener)
            // Waits until the failure has been reported and the first show's screen has been
            // started.
            waitFor { events.isNotEmpty() && shadowOf(activity).peekNextStartedActivity() != null }
            idle()
            // Drains every intent the host started until none is left, so any extra screen would
            // be counted.
            val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
            // Only the failure is reported; the first show's ad never ends during the test, so no
            // completion appears.
            assertEquals(listOf("failed ALREADY_SHOWING"), events)
            assertEquals(1, started.size)
            Robolectric.buildActivity(AdActivity::class.java, started.single()).setup().pause().stop().destroy()
            idle()
        }
    }

    /** An ad activity started again without its show (the process was restarted) closes at once. */
    @Test
    fun anAdActivityWithoutItsShowCloses() {
        // Built with a default intent that carries no show, so the activity finishes during setup.
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        idle()
        assertTrue(ad.isFinishing)
    }
}
