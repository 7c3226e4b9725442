package io.tormera.sdk

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ads4.ClaimRewardViewModel
import app.ads4.CloseIconButton
import app.ads4.HostActivity
import com.music.mp3.audio.musicplayer.R

internal class CloseButtonFadeContent(
    private val model: ClaimRewardViewModel,
    private val visible: Boolean,
    private val flags: Int,
    private val style: HostActivity,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // The changed value moves bits 10–12 of flags up to 13–15 and sets 0xC06; flags 0x1C00
        // gives 0xEC06. The p3 value is ignored.
        CloseIconButton(
            modifier = Modifier.testTag("closeClaimRewardScreenButton"),
            resId = R.drawable.close,
            padding = model.closeButtonPadding,
            cornerRadius = 400,
            visible = visible,
            onClick = DetachAdAction(model, style),
            composer = p2,
            changed = 0xC06 or ((flags shl 3) and 0xE000),
            default = 0,
        )
    }
}
