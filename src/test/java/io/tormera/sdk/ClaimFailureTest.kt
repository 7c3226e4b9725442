/*
 * Starts the SDK, submits one reward and opens the claim screen, then makes the reward store's
 * database refuse every insert into StorableReward with a SQLite trigger. The first Claim tap then
 * fails, and the test waits for the title to show the unavailable message. A second tap on the
 * same button closes the screen. The trigger is dropped before rewards are read, and the single
 * reward is expected to be still unclaimed.
 */
package io.tormera.sdk

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.awaitTrue
import com.music.mp3.audio.musicplayer.presentation.click
import com.music.mp3.audio.musicplayer.presentation.openClaimScreen
import com.music.mp3.audio.musicplayer.presentation.semantics
import com.music.mp3.audio.musicplayer.presentation.spaceGameReward
import com.music.mp3.audio.musicplayer.presentation.startSdkOnWifi
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        startSdkOnWifi {}
        runBlocking { TormeraAds.rewardManager!!.submitReward(spaceGameReward("https://example.com/store/spacegame")) }
        val screen = openClaimScreen()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Reads the screen's Compose semantics tree on each call and returns the text of the one
        // node tagged claimRewardTitle; single throws if there is not exactly one.
        fun title() = semantics(screen.window.decorView)
            .single { it.config.getOrNull(SemanticsProperties.TestTag) == "claimRewardTitle" }
            .config[SemanticsProperties.Text].single().text

        val db = TormeraAds.rewardStorage!!.database.database.openHelper.writableDatabase
        // RAISE(ABORT) in a BEFORE INSERT trigger fails every insert into StorableReward with the
        // error 'refused', so storing the reward as claimed fails.
        db.execSQL("CREATE TRIGGER refuse BEFORE INSERT ON StorableReward BEGIN SELECT RAISE(ABORT, 'refused'); END")
        click(screen.window.decorView, tag = "claimRewardButton")
        val unavailable = RuntimeEnvironment.getApplication().getString(R.string.claim_reward_unavailable_message)
        awaitTrue { title() == unavailable }

        // In the failure state the button keeps the claimRewardButton tag and acts as OK.
        click(screen.window.decorView, tag = "claimRewardButton")
        awaitTrue { screen.isFinishing }
        // Dropped once the screen is finishing, so inserts into StorableReward work again.
        db.execSQL("DROP TRIGGER refuse")
        assertEquals(listOf(false), runBlocking { TormeraAds.rewardStorage!!.getAllRewards() }.map { it.claimed })
    }
}
