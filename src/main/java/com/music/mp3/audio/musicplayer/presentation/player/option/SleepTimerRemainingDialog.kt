/*
 * Bottom sheet shown while the sleep timer runs: it displays the remaining seconds from the
 * activity-scoped PlayerViewModel and offers to end, reset or just close. End and reset dismiss
 * the sheet, then call the view model. Close only dismisses, so the timer keeps running.
 */
package com.music.mp3.audio.musicplayer.presentation.player.option

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import co.setOnSafeClickListener
import com.dortalor.global.ui.launchOnViewLifecycle
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.inject.HiltSleepTimerRemainingDialog
import binding.BottomSheetTimerRemainingBinding

@AndroidEntryPoint
class SleepTimerRemainingDialog :
    HiltSleepTimerRemainingDialog(BottomSheetTimerRemainingBinding::inflate) {
    private val viewModel: PlayerViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun onEndClick(dialog: SleepTimerRemainingDialog, view: View) {
            dialog.dismiss()
            dialog.viewModel.cancelTimer()
        }

        @JvmStatic
        fun onCloseClick(dialog: SleepTimerRemainingDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onResetClick(dialog: SleepTimerRemainingDialog, view: View) {
            dialog.dismiss()
            dialog.viewModel.resetTimer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Called for each remaining-seconds value collected in setupViews; the shown text is c_2.z0 of
     * that value.
     */
    fun handleTimerState(remainingSeconds: Long) {
        binding.remainingTime.text = c_2.z0(remainingSeconds)
    }

    private fun setupViews() {
        // Collects timerCounterRemaining inside launchOnViewLifecycle, so every emission rewrites
        // remainingTime.
        launchOnViewLifecycle({
            viewModel.timerCounterRemaining.collect { handleTimerState(it) }
        })

        binding.btnEnd.setOnSafeClickListener { onEndClick(this, it) }

        binding.btnClose.setOnSafeClickListener { onCloseClick(this, it) }
        binding.btnReset.setOnSafeClickListener { onResetClick(this, it) }
    }
}
