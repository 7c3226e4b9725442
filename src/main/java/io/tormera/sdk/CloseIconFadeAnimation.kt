package io.tormera.sdk

import androidx.compose.runtime.Composer
import com.music.mp3.audio.musicplayer.R
import ui.CoroutineBuilders

/**
 * Fade animation content showing the close icon
 */
fun CloseIconFadeAnimation(
    onClose: () -> Unit,
    changed: Int
) = { _: u.b_2, internalComposer: Composer, _: Int ->
    CoroutineBuilders.CloseIcon(
        null,
        onClose,
        R.drawable.baseline_close,
        internalComposer,
        changed shr 6 and 0x70,
        1
    )
}
