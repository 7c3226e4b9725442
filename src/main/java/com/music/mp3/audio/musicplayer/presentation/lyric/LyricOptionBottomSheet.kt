/*
 * A bottom sheet whose three options, each set through setDebounceListener, dismiss it and report
 * the choice to a LyricOptionListener that the caller supplies through setListener.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.os.Bundle
import android.view.View
import app.extensions.setDebounceListener
import app.lyric.HiltLyricOptionBottomSheetBase
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetLyricOptionBinding
import dagger.hilt.android.AndroidEntryPoint
import lyric.LyricOptionListener

/** The lyric page's options: search online, add a local lyric, reset the lyric. */
@AndroidEntryPoint
class LyricOptionBottomSheet :
    HiltLyricOptionBottomSheetBase<BottomSheetLyricOptionBinding>(BottomSheetLyricOptionBinding::inflate) {

    /**
     * Kept only in this field, not in arguments, so a recreated sheet starts with it null and its
     * taps only dismiss until setListener runs again.
     */
    private var listener: LyricOptionListener? = null

    fun setListener(listener: LyricOptionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the app's bottom-sheet theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each choice closes the sheet before the listener runs.
        binding.tvSearchLyric.setDebounceListener {
            dismiss()
            listener?.onSearchClick()
        }
        binding.tvAddLocalLyric.setDebounceListener {
            dismiss()
            listener?.onAddLocalClick()
        }
        binding.tvResetLyric.setDebounceListener {
            dismiss()
            listener?.onResetClick()
        }
    }
}
