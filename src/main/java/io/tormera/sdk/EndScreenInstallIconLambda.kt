/*
 * A composable function object that draws the notification drawable as an image with a fixed
 * accessibility description, leaving size and placement to the caller's modifier.
 */
package io.tormera.sdk

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.music.mp3.audio.musicplayer.R

object EndScreenInstallIconLambda : @Composable (Modifier, Composer, Int) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        Image(
            painter = androidx.compose.ui.res.painterResource(R.drawable.baseline_notification),
            contentDescription = "End Screen Install Notification Icon",
            modifier = modifier
        )
    }
}
