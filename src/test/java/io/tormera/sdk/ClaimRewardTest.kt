package io.tormera.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ads4.Advertising
import app.ads4.AdvertisingAuction
import app.ads4.AdvertisingConfig
import app.ads4.AdvertisingSource
import app.ads4.AdvertisingTracker
import app.ads4.EmptyTrackerConfig
import app.ads4.TargetApp
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import core.SdkConfig
import io.tormera.sdk.open.claimReward.ClaimRewardActivity
import io.tormera.server.TormeraAdServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClaimRewardTest {
    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        fun semantics(view: View): List<SemanticsNode> = when (view) {
            is RootForTest -> {
                fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
                all(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            is ViewGroup -> (0 until view.childCount).flatMap { semantics(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun List<SemanticsNode>.tagged(tag: String) =
            single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

        /** Starts Tormera through the SDK's start, online, over the ad server stand-in, with one unclaimed reward stored. */
        fun startWithReward(): ConnectivityManager {
            val app = RuntimeEnvironment.getApplication()
            val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifi = ShadowNetworkCapabilities.newInstance()
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
            TormeraAdServer(File("src/test/resources/tormera")).use { server ->
                System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
                val scope = CoroutineScope(SupervisorJob())
                scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
                val deadline = System.currentTimeMillis() + 15_000
                while (TormeraAds.claimRewardUseCase == null && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
            }
            val advertising = Advertising(
                "banner-1", 0, "image", 0, AdvertisingSource("", "", ""),
                AdvertisingTracker(listOf(), listOf("https://example.com/store/spacegame"), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf()),
                AdvertisingConfig(0.0, null, null, false), AdvertisingAuction("", 0, 0.0),
                TargetApp("com.example.spacegame", "Space Game", null), null, false, EmptyTrackerConfig.instance,
            )
            runBlocking { TormeraAds.rewardManager!!.submitReward(Reward("reward-1", AdType.BANNER, false, 1L, advertising, null)) }
            return connectivity
        }
    }

    /**
     * With Tormera started by the SDK's start and an unclaimed reward in its store, the network
     * coming back opens the claim screen over the resumed activity (ClaimAdCoroutine ->
     * ClaimAdLoopCoroutine -> showClaimAd), which shows the reward's app; Claim stores the reward
     * claimed and closes the screen.
     */
    @Test
    fun networkBackOpensTheClaimScreenAndClaimStoresTheReward() {
        val connectivity = startWithReward()
        val storage = TormeraAds.rewardStorage!!

        // The claim loop runs on the resumed activity; the screen opens when the network comes back.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        repeat(10) { idle() }
        assertNull(shadowOf(host).nextStartedActivity)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        var intent = shadowOf(host).nextStartedActivity
        repeat(300) { if (intent == null) { idle(); Thread.sleep(10); intent = shadowOf(host).nextStartedActivity } }
        assertEquals(ClaimRewardActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(ClaimRewardActivity::class.java, intent).setup().get()
        repeat(10) { idle() }
        val nodes = semantics(screen.window.decorView)
        assertEquals("Space Game", nodes.tagged("claimRewardTitle").config[SemanticsProperties.Text].single().text)

        nodes.tagged("claimRewardButton").config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (!screen.isFinishing) { idle(); Thread.sleep(10) } }
        assertTrue(screen.isFinishing)
        assertEquals(listOf(true), runBlocking { storage.getAllRewards() }.map { it.claimed })
    }
}
