/*
 * Draws the notification drawable as an image described as the install check icon for
 * accessibility, leaving size and placement to the modifier passed in.
 */
package io.tormera.sdk

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.music.mp3.audio.musicplayer.R

object InstallCheckIconLambda : @Composable (Modifier, Composer, Int) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        Image(
            painter = androidx.compose.ui.res.painterResource(R.drawable.baseline_notification),
            contentDescription = "Install Check Icon",
            modifier = modifier
        )
    }
}
