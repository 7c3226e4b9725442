/*
 * Adapts AlbumDetailFragment actions to a one-argument function, where the index fixed at
 * construction chooses which action runs and how the argument is cast.
 */
package app.album.support

import android.content.IntentSender
import android.view.View
import app.toast.ToastMessage
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment

class AlbumDetailCallback(
    val fragment: AlbumDetailFragment,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Index 0 expects an IntentSender, 1 and 2 expect a View that is only cast and not used,
        // and any other index expects a Boolean; a mismatched argument throws ClassCastException.
        return when (index) {
            0 -> fragment.launchDeleteRequest(arg as IntentSender)
            1 -> { arg as View; fragment.playAllSong() }
            2 -> { arg as View; fragment.shuffleSongPlay() }
            else -> {
                if (arg as Boolean) {
                    ToastMessage(fragment.requireActivity())
                    ToastMessage.create(
                        fragment.requireActivity(),
                        fragment.getString(R.string.set_as_ringtone_success),
                        R.drawable.ic_check
                    ).show()
                }
                Unit
            }
        }
    }
}
