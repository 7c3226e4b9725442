package com.dortalor.sdk.ik_sdk.tormera

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.ads4.Advertising
import app.ads4.AdvertisingAuction
import app.ads4.AdvertisingConfig
import app.ads4.AdvertisingSource
import app.ads4.AdvertisingTracker
import app.ads4.EmptyTrackerConfig
import app.ads4.TargetApp
import com.dortalor.sdk.ik_sdk.startup.AppInitializer
import core.SdkConfig
import io.tormera.sdk.AdType
import io.tormera.sdk.Reward
import io.tormera.sdk.TormeraAds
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
class ClaimAdOnNetworkTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * With the SDK and Tormera started and an unclaimed reward stored, the network coming back
     * opens the claim screen over the resumed activity (ClaimAdCoroutine -> ClaimAdLoopCoroutine).
     */
    @Test
    fun networkBackOpensTheClaimScreenOverTheResumedActivity() {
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
            AdvertisingTracker(listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf()),
            AdvertisingConfig(0.0, null, null, false), AdvertisingAuction("", 0, 0.0),
            TargetApp("com.example.spacegame", "Space Game", null), null, false, EmptyTrackerConfig.instance,
        )
        runBlocking { TormeraAds.rewardStorage!!.saveReward(Reward("reward-1", AdType.BANNER, false, 1L, advertising, null)) }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        repeat(10) { idle() }
        assertNull(shadowOf(host).nextStartedActivity)

        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        var intent = shadowOf(host).nextStartedActivity
        repeat(300) { if (intent == null) { idle(); Thread.sleep(10); intent = shadowOf(host).nextStartedActivity } }
        assertEquals(ClaimRewardActivity::class.java.name, intent.component!!.className)
    }
}
