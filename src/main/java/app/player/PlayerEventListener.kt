package app.player

import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import e4.l0_2
import e4.v0_2
import kotlinx.coroutines.flow.update

/**
 * 监听播放器事件，同步播放状态与播放进度
 */
class PlayerEventListener(val viewModel: PlayerViewModel) : v0_2{
     override fun onIsPlayingChanged(boolean: Boolean){
         val job = viewModel.updateIntervalJob

         // isPlaying is only updated while the interval job is active; changes arriving without it
         // are lost.
         if (job != null && job.isActive){
             viewModel._playControlUiState.update {
                 it.copy(isPlaying = boolean)
             }
         }
     }

    /**
     * Every transition refreshes the stamp state, whatever the reason code.
     */
    override fun onMediaItemTransition(mediaItem: l0_2?, i: Int){
        viewModel.updateStampPlayUiState()
    }


}
