/*
 * Acts only when the user releases the seek bar, and kind picks the owner's role. When kind is 0,
 * progress goes to the player view model as volume through the sheet's option listener. Any other
 * kind converts progress to a speed, shows it and saves it.
 */
package app.fragment.inject

import android.widget.SeekBar
import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySongMoreOptionBottomSheet
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySpeedDialog
import playerscreen.PlayerOptionListener

class SeekBarChangeHandler(
    @JvmField val owner: BaseBottomSheetFragment<*>,
    @JvmField val kind: Int,
) : SeekBar.OnSeekBarChangeListener {
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (kind) {
            0 -> {
                // A null seek bar ends the call with no volume update.
                val volume = seekBar?.progress ?: return
                val receiver = owner as PlaySongMoreOptionBottomSheet
                val listener = receiver.onClickOptionListener
                if (listener != null) {
                    (listener as PlayerOptionListener).host.playerViewModel.updateVolume(volume)
                }
            }
            else -> {
                val receiver = owner as PlaySpeedDialog
                val value = receiver.convertProgressToPlaySpeed(seekBar!!.progress)
                // The speed is in hundredths, so a value of 150 shows as 1.5X.
                receiver.binding.tvSpeed.text = "${value.toFloat() / 100}X"
                receiver.viewModel.changeAndSaveSpeed(value.toInt())
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }
}
