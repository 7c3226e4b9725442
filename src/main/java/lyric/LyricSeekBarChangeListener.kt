package lyric

import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel

/**
 * The lyric page's progress bar: while the user drags, the position polling stops and the shown
 * position follows the thumb; on release the player seeks there and polling starts again.
 */
class LyricSeekBarChangeListener(private val fragment: LyricFragment) : SeekBar.OnSeekBarChangeListener {

    private val playerViewModel: PlayerViewModel by fragment.activityViewModels()

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            playerViewModel.updateStampPlayUiState(progress.toFloat())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        playerViewModel.onSeekBarStartTracking()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        playerViewModel.seekBarScrollStop()
    }
}
