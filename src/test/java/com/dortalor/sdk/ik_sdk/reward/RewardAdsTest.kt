package com.dortalor.sdk.ik_sdk.reward

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.listener.RewardedAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardAdsTest {
    private val events = ArrayList<String>()
    private val listener = object : RewardedAdListener {
        override fun onAdsShowed() { events += "showed" }
        override fun onAdsDismiss() { events += "dismiss" }
        override fun onAdsRewarded() { events += "rewarded" }
        override fun onAdsShowFail(error: IKAdError) { events += "fail:${error.code}" }
        override fun onAdsShowTimeout() { events += "timeout" }
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs [block] off the main thread (its loads hop to the main thread) while the main looper is idled. */
    private fun <T> offMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        val worker = Thread { result = runCatching { runBlocking { block() } } }
        worker.start()
        waitFor { !worker.isAlive }
        return result!!.getOrThrow()
    }

    /**
     * The reward config's AdMob unit is loaded by the load sequence; a screen with no reward
     * config fails to show, a screen whose reward is enabled shows the ad and grants the reward.
     */
    @Test
    fun loadedRewardedAdIsShownAndRewardedOnAnEnabledScreenOnly() {
        val app = RuntimeEnvironment.getApplication()
        AppContextProvider.set(app)
        RemoteConfigRepository.init(app)
        runBlocking(Dispatchers.IO) {
            val dao = RemoteConfigRepository.dao()!!
            dao.insertSDKReward(IKSdkRewardDto().apply {
                adapters = listOf(IKAdapterDto("admob", 1, listOf(IKAdUnitDto("reward-unit", 1)), enablePreload = true))
            })
            dao.insertConfigReward(IKSdkProdRewardDto(data = listOf(IKSdkProdRewardDetailDto("claim", "reward", enable = true))))
        }

        offMain { RewardAds.runLoadSequence() }
        waitFor { runBlocking { RewardAds.hasAvailableAd(false) } }
        assertTrue(runBlocking { RewardAds.hasAvailableAd(false) })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RewardAds.showRewardedAd(activity, "no_such_screen", listener, null)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("fail:${IKSdkErrorCode.NO_SCREEN_ID_AD.code}"), events)

        events.clear()
        RewardAds.showRewardedAd(activity, "claim", listener, null)
        waitFor { "rewarded" in events && "showed" in events }
        assertTrue(events.toString(), events.containsAll(listOf("showed", "rewarded")))
    }
}
