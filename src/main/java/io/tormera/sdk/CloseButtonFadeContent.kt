/*
 * Two Compose content lambdas that draw a tagged close button using the close drawable. The first
 * forwards a plain click callback, and the second builds its click handler from the claim reward
 * model and the activity. Each one slices its captured flags into the changed mask for its call.
 */
package io.tormera.sdk

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ads4.ClaimRewardViewModel
import app.ads4.CloseIconButton
import app.ads4.HostActivity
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
        // Bits 10–12 of changedFlags move down to bits 4–6, and bits 1–2 are always set; for
        // example, 0x400 gives 16 or 6 = 22.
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

/** The claim reward screen's close button as it fades in. */
internal class ClaimRewardCloseButtonFadeContent(
    private val model: ClaimRewardViewModel,
    private val visible: Boolean,
    private val flags: Int,
    private val style: HostActivity,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // Bits 10–12 of flags shift up to bits 13–15 over the fixed 0xC06; for example, flags
        // 0x400 gives 0x2C06.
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
