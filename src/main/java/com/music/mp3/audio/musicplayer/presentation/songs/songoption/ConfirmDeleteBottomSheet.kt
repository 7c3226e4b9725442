/*
 * Bottom sheet that asks the user to confirm a delete, showing a title and message passed in its
 * arguments. newInstance is the intended entry point: it stores the texts in the bundle and
 * attaches the callback. onViewCreated then reads the texts back and wires the buttons. Cancel
 * only dismisses, while Delete runs the callback first and then dismisses.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songoption

import android.os.Bundle
import android.view.View

import app.songs.sheet.HiltConfirmDeleteBottomSheet

import com.music.mp3.audio.musicplayer.databinding.BottomSheetDeleteSongBinding

import extensions.onClick

import com.music.mp3.audio.musicplayer.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmDeleteBottomSheet :
    HiltConfirmDeleteBottomSheet<BottomSheetDeleteSongBinding>(
        BottomSheetDeleteSongBinding::inflate
    ) {

    /**
     * Held only in memory, not in the arguments bundle, so a sheet recreated by the system has it
     * null, and Delete then only dismisses.
     */
    var onDeleteClick: (() -> Unit)? = null

    private fun setupViews() {
        binding.btnCancel.onClick { dismiss() }

        binding.btnDelete.onClick {
            onDeleteClick?.invoke()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys fall back to empty text, but requireArguments throws if the sheet was
        // created without any bundle.
        val title = requireArguments().getString(TITLE_ARGS, "")
        val contentDes = requireArguments().getString(CONTENT_DESCRIPTION_ARGS, "")
        binding.tvTitle.text = title
        binding.tvContent.text = contentDes
        setupViews()
    }

    companion object {
        private const val TITLE_ARGS = "TITLE_ARGS"
        private const val CONTENT_DESCRIPTION_ARGS = "CONTENT_DESCRIPTION_ARGS"

        /**
         * Title and content go into arguments so they survive recreation, unlike
         * onDeleteConfirmed.
         */
        fun newInstance(title: String, content: String, onDeleteConfirmed: () -> Unit) =
            ConfirmDeleteBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(TITLE_ARGS, title)
                    putString(CONTENT_DESCRIPTION_ARGS, content)
                }
                onDeleteClick = onDeleteConfirmed
            }
    }
}
