/*
 * Routes one untyped argument to one of three SlidingPanelMusicFragment actions, chosen by the
 * kind fixed at construction. The argument is cast to the type that kind expects, so a mismatched
 * value throws ClassCastException.
 */
package app.player

import android.content.IntentSender
import android.view.View
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment
import ui.ToastMessage

// Single-argument callback into SlidingPanelMusicFragment, selected by kind.
class PanelCallbackAdapter(
    @JvmField val f: SlidingPanelMusicFragment,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> f.onDeleteIntentSender(p1 as IntentSender)
            1 -> f.onMiniPlayerClick(p1 as View)
            else -> {
                // Any kind other than 0 or 1 treats the argument as a success flag. The toast
                // shows only when the flag is true, and the result is Unit either way.
                if (p1 as Boolean) {
                    ToastMessage(f.requireActivity())
                    ToastMessage.create(
                        f.requireActivity(),
                        f.getString(R.string.set_as_ringtone_success),
                        R.drawable.ic_check
                    ).show()
                }
                Unit
            }
        }
    }
}
