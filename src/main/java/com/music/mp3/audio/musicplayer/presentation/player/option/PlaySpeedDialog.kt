/*
 * Lets the user pick a playback speed from four preset buttons or a seekbar, with speeds stored as
 * integer percents from 50 to 200. Every change goes to the activity-scoped PlayerViewModel. The
 * dialog then redraws from the viewModel.playbackParams flow, so the seekbar, label and
 * highlighted preset follow the saved state, not the tap. Presets and Close show a toast and
 * dismiss. Seekbar moves only update the speed and keep the dialog open.
 */
package com.music.mp3.audio.musicplayer.presentation.player.option

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.fragment.inject.HiltPlaySpeedDialog
import com.dortalor.global.ui.launchOnViewLifecycle
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetPlaySpeedBinding
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.onSafeClick
import java.math.BigDecimal
import java.math.RoundingMode
import player.playback.PlaybackParams
import toast.ToastMessage

@AndroidEntryPoint
class PlaySpeedDialog : HiltPlaySpeedDialog<BottomSheetPlaySpeedBinding>(
    BottomSheetPlaySpeedBinding::inflate
) {

    companion object {
        /**
         * Preset speeds in percent, so 150 means 1.5x; handleStateSpeed highlights a preset only
         * on an exact match.
         */
        private const val SPEED_0_5X = 50
        private const val SPEED_1X = 100
        private const val SPEED_1_5X = 150
        private const val SPEED_2X = 200

        private const val KEY_SPEED = "speed"

        /**
         * Each seekbar step is 10 percent above MIN_SPEED, so the 15 steps span 50 to 200.
         */
        const val STEP_SIZE: Double = 10.0

        const val MAX_SPEED = 200.0
        const val MIN_SPEED = 50.0

        /**
         * Each preset handler saves the speed, toasts the preset value directly rather than the
         * collected state, then closes the dialog.
         */
        @JvmStatic
        fun onSpeed05xClick(dialog: PlaySpeedDialog, view: View) = with(dialog) {
            viewModel.changeAndSaveSpeed(SPEED_0_5X)
            toastChangedSpeed(SPEED_0_5X)
            dismiss()
        }

        @JvmStatic
        fun onSpeed1xClick(dialog: PlaySpeedDialog, view: View) = with(dialog) {
            viewModel.changeAndSaveSpeed(SPEED_1X)
            toastChangedSpeed(SPEED_1X)
            dismiss()
        }

        @JvmStatic
        fun onSpeed15xClick(dialog: PlaySpeedDialog, view: View) = with(dialog) {
            viewModel.changeAndSaveSpeed(SPEED_1_5X)
            toastChangedSpeed(SPEED_1_5X)
            dismiss()
        }

        @JvmStatic
        fun onSpeed2xClick(dialog: PlaySpeedDialog, view: View) = with(dialog) {
            viewModel.changeAndSaveSpeed(SPEED_2X)
            toastChangedSpeed(SPEED_2X)
            dismiss()
        }

        /**
         * Toasts the speed currently held by the view model, since no value is passed, then
         * closes.
         */
        @JvmStatic
        fun onCloseClick(dialog: PlaySpeedDialog, view: View) = with(dialog) {
            toastChangedSpeed()
            dismiss()
        }
    }

    /**
     * Scoped to the activity, so playback state is shared with the player screen rather than kept
     * in this dialog.
     */
    val viewModel: PlayerViewModel by activityViewModels()

    @SuppressLint("SetTextI18n")
    fun handleStateSpeed(playbackParams: PlaybackParams) {
        val speed = playbackParams.playbackSpeed
        // For example, a speed of 150 gives (150 - 50) / 10 = progress 10. Setting it here reports
        // fromUser false, so the listener does not save it again.
        binding.seekbar.progress = convertPlaySpeedToProgress(speed.toFloat())
        // For example, 150 shows as "1.5X".
        binding.tvSpeed.text = "${speed.toFloat() / 100}X"
        handleUISelected(binding.btn05x, speed == SPEED_0_5X)
        handleUISelected(binding.btn1x, speed == SPEED_1X)
        handleUISelected(binding.btn15x, speed == SPEED_1_5X)
        handleUISelected(binding.btn2x, speed == SPEED_2X)
        binding.tv05x.setTextColor(ContextCompat.getColor(requireContext(), if (speed == SPEED_0_5X) R.color.color_primary else R.color.white_50))
        binding.tv1x.setTextColor(ContextCompat.getColor(requireContext(), if (speed == SPEED_1X) R.color.color_primary else R.color.white_50))
        binding.tv15x.setTextColor(ContextCompat.getColor(requireContext(), if (speed == SPEED_1_5X) R.color.color_primary else R.color.white_50))
        binding.tv2x.setTextColor(ContextCompat.getColor(requireContext(), if (speed == SPEED_2X) R.color.color_primary else R.color.white_50))
    }

    private fun handleUISelected(view: AppCompatTextView, isSelected: Boolean) {
        view.setBackgroundResource(
            if (isSelected) R.drawable.bg_border_speede_selected
            else R.drawable.bg_border_24_background_card
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside touches cannot dismiss it; the user leaves through a preset
        // button or Close.
        isCancelable = false
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Collection follows the view lifecycle, so updates stop when the view is destroyed and
        // the binding is never touched afterwards.
        launchOnViewLifecycle({
            viewModel.playbackParams.collect { playbackParams ->
                handleStateSpeed(playbackParams)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // 15 steps match (MAX_SPEED - MIN_SPEED) / STEP_SIZE.
        binding.seekbar.max = 15
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Skips programmatic progress changes from handleStateSpeed, so only drags by the
                // user save a speed.
                if (fromUser) {
                    viewModel.changeAndSaveSpeed(convertProgressToPlaySpeed(progress).toInt())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.btn05x.onSafeClick { onSpeed05xClick(this, it) }

        binding.btn1x.onSafeClick { onSpeed1xClick(this, it) }

        binding.btn15x.onSafeClick { onSpeed15xClick(this, it) }

        binding.btn2x.onSafeClick { onSpeed2xClick(this, it) }

        binding.btnClose.onSafeClick { onCloseClick(this, it) }
    }

    private fun toastChangedSpeed(speed: Int? = null) {
        // With no argument, falls back to the view model's current speed value.
        val playbackSpeed = speed ?: viewModel.playbackParams.value.playbackSpeed
        ToastMessage(requireActivity())
            .make(
                context = requireActivity(),
                message = getString(R.string.set_speed, playbackSpeed / 100.0f),
                iconResId = R.drawable.ic_check
            ).show()
    }

    /**
     * Converts a play speed value to an integer progress value for the seekbar
     * @param playSpeed the play speed value in percent (e.g., 50f, 100f, etc.)
     * @return an integer progress value between 0-15 corresponding to the play speed
     */
    private fun convertPlaySpeedToProgress(playSpeed: Float): Int {
        // Integer truncation means speeds that are not a multiple of 10 round down, e.g. 125 gives
        // 7.5, which becomes progress 7 (120).
        return ((playSpeed - MIN_SPEED) / STEP_SIZE).toInt()
    }

    /**
     * Converts a progress value from the seekbar to the corresponding play speed
     * @param progress the progress value from the seekbar (0-15)
     * @return the play speed in percent as a float (e.g., 50.0f, 100.0f, etc.)
     */
    fun convertProgressToPlaySpeed(progress: Int): Float {
        // For example, progress 7 gives 7 * 10 + 50 = 120.0; rounding to one decimal place keeps
        // the value at a whole tenth.
        return BigDecimal(progress * STEP_SIZE + MIN_SPEED).setScale(
            1, RoundingMode.HALF_UP
        )
            .toFloat()
    }
}
