package com.music.mp3.audio.musicplayer.presentation.songs.songedit

import android.os.Bundle
import android.view.View
import app.extensions.setDebounceListener
import app.songedit.HiltConfirmDiscardBottomSheet
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetConfirmDiscardBinding
import dagger.hilt.android.AndroidEntryPoint

/** Asks before the song edit screen is left with unsaved changes. */
@AndroidEntryPoint
class ConfirmDiscardBottomSheet :
    HiltConfirmDiscardBottomSheet(BottomSheetConfirmDiscardBinding::inflate) {

    /** Runs after the sheet is dismissed by Discard; a recreated sheet has it null. */
    var onDiscard: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setDebounceListener {
            dismiss()
        }
        binding.btnDiscard.setDebounceListener {
            dismiss()
            onDiscard?.invoke()
        }
    }
}
