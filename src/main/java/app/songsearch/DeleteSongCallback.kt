package app.songsearch

import android.content.IntentSender
import androidx.lifecycle.viewModelScope
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchViewModel
import kotlinx.coroutines.launch

/**
 * Hands the system's delete confirmation request to the screen, which launches it and, once
 * confirmed, calls deleteSongsFromDatabase. Nothing is passed on when no confirmation is needed.
 */
class DeleteSongCallback(
    private val viewModel: SongSearchViewModel,
    private val callback: (IntentSender) -> Unit
) : (Boolean, IntentSender?) -> Unit {
    override fun invoke(success: Boolean, intentSender: IntentSender?) {
        if (intentSender != null) {
            viewModel.viewModelScope.launch { callback(intentSender) }
        }
    }
}
