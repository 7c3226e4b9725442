package com.music.mp3.audio.musicplayer.presentation.lyric

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.extensions.setDebounceListener
import app.lyric.HiltImportLyricGuideDialogBase
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.DialogImportLyricGuideBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells how a lyric copied in the web page is imported. Ticking "never show" before Got it stores
 * the choice, and the guide is not offered again.
 */
@AndroidEntryPoint
class ImportLyricGuideDialog :
    HiltImportLyricGuideDialogBase<DialogImportLyricGuideBinding>(DialogImportLyricGuideBinding::inflate) {

    private val lyricViewModel: LyricViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGotIt.setDebounceListener {
            if (binding.cbNeverShow.isChecked) {
                lyricViewModel.neverShowImportLyricGuideAgain()
            }
            dismiss()
        }
    }

    companion object {
        fun newInstance(): ImportLyricGuideDialog = ImportLyricGuideDialog()
    }
}
