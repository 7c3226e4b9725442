/*
 * Routes one of several SongFragment actions through a single function type, chosen by kind. Kinds
 * 0 to 4 cast the argument to IntentSender or View and return whatever the matching SongFragment
 * call returns.
 */
package app.songlist

import android.content.IntentSender
import android.view.View
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment
import toast.ToastMessage

internal class SongFragmentCallback(
    private val fragment: SongFragment,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return SongFragment.launchIntentSender(fragment, p1 as IntentSender)
            1 -> return SongFragment.onSearchClick(fragment, p1 as View)
            2 -> return SongFragment.onSortClick(fragment, p1 as View)
            3 -> return SongFragment.onShuffleClick(fragment, p1 as View)
            4 -> return SongFragment.onPlayAllClick(fragment, p1 as View)
            else -> {
                // Any other kind expects a non-null Boolean. It shows the ringtone success toast
                // only when that value is true, and false shows nothing.
                if (p1 as Boolean) {
                    ToastMessage(fragment.requireActivity())
                    ToastMessage.make(
                        fragment.requireActivity(),
                        fragment.getString(R.string.set_as_ringtone_success),
                        R.drawable.ic_check,
                    ).show()
                }
                return Unit
            }
        }
    }
}
