package io.tormera.sdk

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.music.mp3.audio.musicplayer.R
import core.AdComposables

class CloseButtonFadeContent(
    private val onCloseClick: () -> Unit,
    private val changedFlags: Int
) : Function3<u.b_2, Composer?, Int, Unit> {
    override fun invoke(
        scope: u.b_2,
        composer: Composer?,
        flags: Int,
    ) {
        // The flags move bits 10–12 of changedFlags into bits 4–6 for onCloseClick; the constant 6
        // sets bits 1–2 for the modifier.
        AdComposables.CloseButton(
            Modifier.testTag("closeButton"),
            onCloseClick,
            R.drawable.close,
            composer,
            (changedFlags shr 6 and 112) or 6,
            0,
        )
    }
}
