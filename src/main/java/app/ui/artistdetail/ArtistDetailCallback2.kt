/*
 * Acts as a single callback whose behavior is fixed by mode. Mode 0 launches the given
 * IntentSender, 1 shuffles and 2 plays all the songs, and in those two the argument must be a
 * View. Any other mode treats the argument as a Boolean, shows a success toast only when it is
 * true, and returns Unit.
 */
package app.ui.artistdetail

import android.content.IntentSender
import android.view.View
import app.toast.ToastMessage
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment

class ArtistDetailCallback2(
    val fragment: ArtistDetailFragment,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> return fragment.launchIntentSender(obj as IntentSender)
            1 -> { obj as View; return fragment.shuffleSongPlay() }
            2 -> { obj as View; return fragment.playAllSong() }
            else -> {
                if (obj as Boolean) {
                    ToastMessage(fragment.requireActivity())
                    val activity = fragment.requireActivity()
                    val message = fragment.getString(R.string.set_as_ringtone_success)
                    ToastMessage.makeText(activity, message, R.drawable.ic_check).show()
                }
                return Unit
            }
        }
    }
}
