/*
 * Bottom sheet dialog that shows the current song's title, artist and thumbnail, a volume seek bar
 * and a row of song options. Each option tap is passed to the caller's onClickOptionListener, and
 * then the sheet closes itself. Once the view exists, it collects volume and current-song updates
 * from the activity-scoped PlayerViewModel and writes them into the bound views.
 */
package com.music.mp3.audio.musicplayer.presentation.player.option

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchCollectors
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetMoreOptionBinding
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnClick
import imageloader.loadImageSong
import kotlin.math.round
import app.fragment.inject.HiltPlaySongMoreOptionBottomSheet
import moreoption.OnClickOptionListener
import app.fragment.inject.SeekBarChangeHandler

@AndroidEntryPoint
class PlaySongMoreOptionBottomSheet :
    HiltPlaySongMoreOptionBottomSheet<BottomSheetMoreOptionBinding>(
        BottomSheetMoreOptionBinding::inflate
    ) {
    companion object {
        private val TAG = PlaySongMoreOptionBottomSheet::class.java.name
    }

    /**
     * Assigned by whoever shows the sheet; while it is null, tapping an option only closes the
     * sheet.
     */
    var onClickOptionListener: OnClickOptionListener? = null

    /**
     * Scoped to the host activity, so this sheet reads the same player state that the activity's
     * own screens use.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, because the dialog is built from it later in
        // the fragment lifecycle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setupViews, and both steps write into binding, so both need the inflated
        // view.
        observeViewModel()
    }

    /**
     * Public, so a caller can push a song in directly as well as through the flow; a null song
     * sets both text fields to null.
     */
    fun handleCurrentSong(song: Song?) {
        binding.apply {
            tvNameSong.text = song?.title
            tvArtist.text = song?.artist

            imvThumb.loadImageSong(song?.path, R.drawable.ic_music_note)
        }
    }

    // Runs the chosen option, then closes the sheet
    private fun handleOptionClick(action: () -> Unit) {
        action.invoke()
        dismissAllowingStateLoss()
    }

    private fun setupViews() {
        binding.btnClose.setOnClick {
            dismissAllowingStateLoss()
        }
        binding.btnSetSpeed.setOnClick {
            handleOptionClick { onClickOptionListener?.onSpeedClicked() }
        }
        // Unlike the other options, delete closes the sheet with dismiss() rather than
        // dismissAllowingStateLoss().
        binding.btnDelete.setOnClick {
            onClickOptionListener?.onDeleteClicked()
            dismiss()
        }
        binding.btnSetRingtone.setOnClick {
            handleOptionClick { onClickOptionListener?.onSetAsRingtoneClicked() }
        }
        binding.btnDetail.setOnClick {
            handleOptionClick { onClickOptionListener?.onDetailClicked() }
        }
        binding.btnShare.setOnClick {
            handleOptionClick { onClickOptionListener?.onShareClicked() }
        }
        setupSeekBar()
    }

    private fun setupSeekBar() {
        binding.seekbar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 0))
    }

    private fun observeViewModel() {
        launchCollectors(
            { playerViewModel.volumeChange.collect { handleVolume(it) } },
            { playerViewModel.currentSong.collect { handleCurrentSong(it) } }
        )
    }

    /**
     * The pair is read as (current, max). For example, 7 of 15 gives 46.67, which rounds to 47 and
     * shows as "47%". When both values are 0, the float division gives NaN, and that converts to
     * 0%.
     */
    fun handleVolume(volumePair: Pair<Int, Int>) {
        binding.apply {
            val progress = volumePair.first
            val max = volumePair.second
            seekbar.progress = progress
            seekbar.max = max

            val roundedProgress = round(progress.toFloat() / max * 100).toInt()
            tvProgress.text = "$roundedProgress%"

            // The choice uses the rounded percentage, so 1 of 300 rounds to 0% and still shows the
            // mute icon even though the volume is not zero.
            imgVolume.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (roundedProgress == 0) {
                        R.drawable.ic_volume_mute
                    } else {
                        R.drawable.ic_volume
                    }
                )
            )
        }
    }
}
