/*
 * Bottom sheet that starts the player's sleep timer from a custom hours/minutes/seconds picker or
 * from one of four preset durations. Both paths dismiss the sheet, pass a duration in seconds to
 * the activity-scoped PlayerViewModel's startTimer and show a check-mark toast. The picker reports
 * each change to onValueChange, which blocks starting while the chosen time is all zeros. All
 * listeners are attached in setupViews, called from onViewCreated once the binding exists.
 */
package com.music.mp3.audio.musicplayer.presentation.player.option

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import co.setOnSafeClickListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import picker.OnValueTimerChangeListener
import dg.ToastMessage
import app.fragment.inject.HiltSleepTimerDialog
import binding.BottomSheetTimerBinding

@AndroidEntryPoint
class SleepTimerDialog : HiltSleepTimerDialog(BottomSheetTimerBinding::inflate), OnValueTimerChangeListener {
    /**
     * Scoped to the host activity, so the timer state lives on after this sheet is dismissed.
     */
    private val viewModel: PlayerViewModel by activityViewModels()

    companion object {
        // Starts the timer with the picker's total seconds and builds the toast text from c_2.z0
        // of that same value; the view argument is not used.
        @JvmStatic
        fun onStartClick(dialog: SleepTimerDialog, view: View) {
            with(dialog) {
                dismiss()
                val totalSeconds = binding.timeSleepPicker.getTime()
                viewModel.startTimer(totalSeconds)
                ToastMessage(requireContext())
                val context = requireContext()
                val message = getString(
                    R.string.sleep_timer_set_to_minutes,
                    c_2.z0(totalSeconds)
                )
                ToastMessage.makeToast(context, message, R.drawable.ic_check).show()
            }
        }

        @JvmStatic
        fun onCancelClick(dialog: SleepTimerDialog, view: View) = dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * Keeps the start button from launching a zero-length timer. For example, 0h 0m 0s disables it
     * at alpha 0.5, and 0h 0m 1s enables it at full alpha.
     */
    override fun onValueChange(hours: Int, minutes: Int, seconds: Int) {
        val isZero = hours == 0 && minutes == 0 && seconds == 0
        binding.btnStart.isEnabled = !isZero
        binding.btnStart.alpha = if (isZero) 0.5f else 1f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Custom Time Picker listener
        binding.timeSleepPicker.setOnValueTimerChangeListener(this)

        binding.btnStart.setOnSafeClickListener { onStartClick(this, it) }

        binding.btnCancel.setOnSafeClickListener { onCancelClick(this, it) }

        // Each preset pairs a view with a minute count, so every preset click runs the same
        // dismiss, start and toast steps.
        listOf(
            binding.tv15min to 15,
            binding.tv30min to 30,
            binding.tv45min to 45,
            binding.tv60min to 60
        ).forEach { (view, minutes) ->
            view.setOnSafeClickListener {
                dismiss()
                // Minutes become seconds for startTimer, for example 45 becomes 2700L; the toast
                // shows the raw minute count instead.
                val seconds = minutes * 60L
                viewModel.startTimer(seconds)
                ToastMessage(requireContext())
                val context = requireContext()
                val message = getString(R.string.sleep_timer_set_to_minutes, minutes.toString())
                ToastMessage.makeToast(context, message, R.drawable.ic_check).show()
            }
        }
    }
}
