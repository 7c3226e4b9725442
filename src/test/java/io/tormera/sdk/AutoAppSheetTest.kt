package io.tormera.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoAppSheetTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) { if (!condition()) { idle(); Thread.sleep(10) } }
        assertTrue(condition())
    }

    private fun semantics(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> {
            fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
            all(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { semantics(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(view: View, text: String? = null, tag: String? = null) = semantics(view).first {
        it.config.getOrNull(SemanticsProperties.TestTag) == tag &&
            (text == null || it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == text) &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * With the manifest's automatic app sheet on, the claim screen shows the reward's preloaded app
     * sheet by itself once its delay ran out (AutoClaimAction, the screen's reset); the sheet's
     * close claims the reward and closes the screen.
     */
    @Test
    fun theAutomaticAppSheetShowsWithoutATapAndItsCloseClaims() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val root = File.createTempFile("tormera", "").apply { delete() }
        File("src/test/resources/tormera").copyRecursively(root)
        val manifest = File(root, "api/v1/manifest.json")
        manifest.writeText(manifest.readText().replace("\"offline_appsheet_enabled\": true",
            "\"offline_appsheet_enabled\": true, \"claim_reward_automatic_appsheet_enabled\": true, \"claim_reward_automatic_appsheet_delay\": 1"))
        TormeraAdServer(root).use { server ->
            System.setProperty(SdkConfig.SERVER_URL_PROPERTY, server.url)
            val scope = CoroutineScope(SupervisorJob())
            scope.launch(Dispatchers.Unconfined) { AppInitializer(app).start(scope) }
            val deadline = System.currentTimeMillis() + 15_000
            while (TormeraAds.claimRewardUseCase == null && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }

            val page = server.url + "store/spacegame"
            val advertising = Advertising(
                "banner-1", 0, "image", 0, AdvertisingSource("", "", ""),
                AdvertisingTracker(listOf(), listOf(page), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf()),
                AdvertisingConfig(0.0, null, null, false), AdvertisingAuction("", 0, 0.0),
                TargetApp("com.example.spacegame", "Space Game", null), null, false, EmptyTrackerConfig.instance,
            )
            runBlocking { TormeraAds.rewardManager!!.submitReward(Reward("reward-1", AdType.BANNER, false, 1L, advertising, null)) }
            val sheet = TormeraAds.appSheetDisplayController!!
            var webView: WebView? = null
            waitFor { webView = sheet.cache["com.example.spacegame"]?.appSheet?.webView; webView != null }
            shadowOf(webView).webViewClient.onPageFinished(webView, page)
            waitFor { sheet.cache["com.example.spacegame"]!!.appSheet.renderState == LoadState.LOADED }

            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            TormeraAds.claimRewards(host, TormeraRewardListener(null))
            var intent = shadowOf(host).nextStartedActivity
            waitFor { intent = intent ?: shadowOf(host).nextStartedActivity; intent != null }
            val screen = Robolectric.buildActivity(ClaimRewardActivity::class.java, intent).setup().get()
            waitFor { webView!!.parent != null }

            click(screen.window.decorView, text = "Close")
            waitFor { screen.isFinishing }
            assertEquals(listOf(true), runBlocking { TormeraAds.rewardStorage!!.getAllRewards() }.map { it.claimed })
        }
        root.deleteRecursively()
    }
}
