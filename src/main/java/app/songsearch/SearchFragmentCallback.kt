/*
 * Serves as one callback class with three roles chosen by type. Type 0 passes a View to clear the
 * search text. Type 1 passes an IntentSender to the fragment's delete handler. Any other type
 * reads a Boolean and may show a toast. The argument must match the type, or the cast throws.
 */
package app.songsearch

import android.view.View
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment

class SearchFragmentCallback(private val fragment: SongSearchFragment, private val type: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (type) {
            0 -> {
                fragment.clearSearchTextCallback(p1 as View)
            }

            1 -> {
                fragment.onDeleteIntentSender(p1 as android.content.IntentSender)
            }

            else -> {
                // Only true shows the ringtone success toast with a check icon; false shows
                // nothing. Either way, this branch returns Unit.
                if (p1 as Boolean) {
                    toast.ToastMessage(fragment.requireActivity())
                    val context = fragment.requireActivity()
                    val message = fragment.getString(com.music.mp3.audio.musicplayer.R.string.set_as_ringtone_success)
                    val iconResId = com.music.mp3.audio.musicplayer.R.drawable.ic_check
                    toast.ToastMessage.makeToast(context, message, iconResId).show()
                }
                Unit
            }
        }
    }
}
