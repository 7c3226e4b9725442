/*
 * Asks the user to confirm resetting a lyric in a bottom sheet with cancel and reset buttons. The
 * owner supplies the action through onResetClick. Both buttons dismiss the sheet, and only reset
 * then runs the callback.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.os.Bundle
import android.view.View
import app.extensions.setDebounceListener
import app.lyric.HiltConfirmResetLyricBottomSheetBase
import binding.BottomSheetResetLyricBinding
import com.music.mp3.audio.musicplayer.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmResetLyricBottomSheet :
    HiltConfirmResetLyricBottomSheetBase(BottomSheetResetLyricBinding::inflate) {

    /**
     * Held only in this instance, so it must be set on every instance shown; while it is null,
     * reset just dismisses.
     */
    var onResetClick: (() -> Unit)? = null

    companion object {
        private const val TAG = "ConfirmResetLyricBottomSheet"

        @JvmStatic
        fun handleCancelClick(sheet: ConfirmResetLyricBottomSheet, view: View) = sheet.dismiss()

        @JvmStatic
        fun handleResetClick(sheet: ConfirmResetLyricBottomSheet, view: View) {
            // The sheet dismisses before the callback runs, so the callback cannot depend on the
            // sheet still being shown.
            sheet.dismiss()
            sheet.onResetClick?.invoke()
        }
    }

    private fun setupViews() {
        binding.btnCancel.setDebounceListener { handleCancelClick(this, it) }
        binding.btnResetLyric.setDebounceListener { handleResetClick(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the shared bottom-sheet theme; it must be set in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
