/*
 * Routes a one-argument callback to the MyPlayListDetailFragment handler picked by type. Types 0
 * to 5 cast the argument to a View and type 6 to an IntentSender, the reverse of
 * PlayListOptionCallback's numbering, so type numbers do not carry over between the two classes.
 */
package app.playlist2

import android.content.IntentSender
import android.view.View
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment
import toast.ToastMessage

class PlaylistDetailCallback(val fragment: MyPlayListDetailFragment, val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> fragment.onAddSongButtonClick(p1 as View)
        1 -> fragment.onAddSongImageClick(p1 as View)
        2 -> fragment.onShuffleClick(p1 as View)
        3 -> fragment.playAllSongClick(p1 as View)
        4 -> fragment.onSearchClick(p1 as View)
        5 -> fragment.onOptionsClick(p1 as View)
        6 -> fragment.onDeleteIntentSender(p1 as IntentSender)
        else -> {
            // Other types expect a Boolean; only true shows the ringtone success toast.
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
