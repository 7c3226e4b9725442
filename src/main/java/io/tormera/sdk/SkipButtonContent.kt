/*
 * Composable lambda that draws the skip icon button; a click runs RetryAction, which shows the end
 * screen.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.music.mp3.audio.musicplayer.R
import core.CoroutineBuilders
import app.ads4.FullscreenAdViewModel
import u.b_2

internal class SkipButtonContent(private val state: FullscreenAdViewModel) : Function3<b_2, Composer, Int, Unit> {
    override fun invoke(animationScope: b_2, composer: Composer, changed: Int) {
        // The animation scope and changed arguments are ignored; the modifier gets the skipButton
        // test tag so UI tests can find the button.
        CoroutineBuilders.AdIconButton(
            modifier = kotlin.jvm.internal.h_2.e(Modifier, 0.7f).testTag("skipButton"),

            onClick = RetryAction(state), icon = R.drawable.skip, composer, 6, 0)
    }
}
