package io.tormera.sdk

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener
import com.music.mp3.audio.musicplayer.R
import io.tormera.sdk.ClaimRewardTest.Companion.idle
import io.tormera.sdk.ClaimRewardTest.Companion.semantics
import io.tormera.sdk.ClaimRewardTest.Companion.startWithReward
import io.tormera.sdk.ClaimRewardTest.Companion.tagged
import io.tormera.sdk.open.claimReward.ClaimRewardActivity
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
class ClaimFailureTest {
    /**
     * A claim that fails (the reward store refuses to save it claimed) turns the claim screen into
     * its unavailable text (ClaimFailure); its OK button closes the screen, the reward unclaimed.
     */
    @Test
    fun aFailedClaimShowsTheRewardUnavailableAndOkCloses() {
        startWithReward()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TormeraAds.claimRewards(host, TormeraRewardListener(null))
        var intent = shadowOf(host).nextStartedActivity
        repeat(300) { if (intent == null) { idle(); Thread.sleep(10); intent = shadowOf(host).nextStartedActivity } }
        val screen = Robolectric.buildActivity(ClaimRewardActivity::class.java, intent).setup().get()
        repeat(10) { idle() }
        fun title() = semantics(screen.window.decorView).tagged("claimRewardTitle").config[SemanticsProperties.Text].single().text
        fun button() = semantics(screen.window.decorView).tagged("claimRewardButton").config[SemanticsActions.OnClick].action!!

        val db = TormeraAds.rewardStorage!!.database.database.openHelper.writableDatabase
        db.execSQL("CREATE TRIGGER refuse BEFORE INSERT ON StorableReward BEGIN SELECT RAISE(ABORT, 'refused'); END")
        button().invoke()
        repeat(300) { if (title() == "Space Game") { idle(); Thread.sleep(10) } }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.claim_reward_unavailable_message), title())

        button().invoke()
        repeat(300) { if (!screen.isFinishing) { idle(); Thread.sleep(10) } }
        assertTrue(screen.isFinishing)
        db.execSQL("DROP TRIGGER refuse")
        assertEquals(listOf(false), runBlocking { TormeraAds.rewardStorage!!.getAllRewards() }.map { it.claimed })
    }
}
