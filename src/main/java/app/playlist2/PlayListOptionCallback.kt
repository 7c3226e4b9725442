/*
 * Routes a one-argument callback to the PlayListOptionDetailFragment handler picked by type, so
 * one class can stand in for several listener lambdas. Types 0 to 6 cast the argument to an
 * IntentSender or View; an argument of the wrong type fails with ClassCastException.
 */
package app.playlist2

import android.content.IntentSender
import android.view.View
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment
import toast.ToastMessage

class PlayListOptionCallback(val fragment: PlayListOptionDetailFragment, val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> fragment.onDeleteIntentSender(p1 as IntentSender)
        1 -> fragment.onAddSongIconClick(p1 as View)
        2 -> fragment.onAddSongButtonClick(p1 as View)
        3 -> fragment.onShuffleClick(p1 as View)
        4 -> fragment.onPlayAllClick(p1 as View)
        5 -> fragment.onSearchClick(p1 as View)
        6 -> fragment.onOptionClick(p1 as View)
        else -> {
            // Any other type expects a Boolean; only true shows the ringtone success toast, and
            // the result is Unit either way.
            if (p1 as Boolean) {
                ToastMessage(fragment.requireActivity())
                ToastMessage.make(
                    fragment.requireActivity(),
                    fragment.getString(R.string.set_as_ringtone_success),
                    R.drawable.ic_check
                ).show()
            }
            Unit
        }
    }
}
