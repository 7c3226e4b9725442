/*
 * Bridges Media3 player callbacks into PlayerViewModel state: play or pause changes go into the
 * control state, and each media item transition makes the view model rebuild its stamp state.
 */
package app.player

import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.flow.update

/**
 * 监听播放器事件，同步播放状态与播放进度
 */
class PlayerEventListener(val viewModel: PlayerViewModel) : Player.Listener {
     override fun onIsPlayingChanged(boolean: Boolean){
         val job = viewModel.updateIntervalJob

         // The new playing flag is stored only while updateIntervalJob exists and is active;
         // otherwise the change is dropped.
         if (job != null && job.isActive){
             viewModel._playControlUiState.update {
                 it.copy(isPlaying = boolean)
             }
         }
     }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int){
        viewModel.updateStampPlayUiState()
    }


}
