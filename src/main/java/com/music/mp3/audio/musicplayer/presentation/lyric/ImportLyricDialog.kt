/*
 * Lets the user edit lyric text in a bottom sheet and hand the result back. newInstance stores the
 * starting text in the arguments and attaches an ImportLyricListener. When the dialog is shown,
 * the sheet is made draggable and fully expanded. The view is filled from the arguments. Import
 * passes the edited text to the listener before dismissing. When the view is destroyed, the
 * copy-text state in the activity-scoped LyricViewModel is reset.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.extensions.setDebounceListener
import app.lyric.HiltImportLyricDialogBase
import app.lyric.ImportLyricListener
import binding.DialogImportLyricBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.music.mp3.audio.musicplayer.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImportLyricDialog :
    HiltImportLyricDialogBase(DialogImportLyricBinding::inflate) {

    private val lyricViewModel: LyricViewModel by activityViewModels()
    private var importLyricListener: ImportLyricListener? = null

    private fun setupBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // If the standard Material sheet container is not found, the sheet keeps its default
        // behavior.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupViews() {
        // A missing argument or null text both become "", so the field starts empty.
        val lyric = arguments?.getString(LYRIC_ARGS, "").orEmpty()
        binding.edtLyric.apply {
            setText(lyric)
            // Puts the cursor after the last character; a 12-character lyric puts it at 12.
            setSelection(lyric.length)
            requestFocus()
        }

        binding.btnCancel.setDebounceListener {
            dismissAllowingStateLoss()
        }

        binding.btnImport.setDebounceListener {
            // Reads the text while the view still exists, before dismiss; with no listener, the
            // edit is discarded.
            importLyricListener?.onImportSuccess(binding.edtLyric.text.toString())
            dismiss()
        }
    }

    fun setListener(listener: ImportLyricListener) {
        importLyricListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            setupBottomSheet(it)
        }
        return dialog
    }

    override fun onDestroyView() {
        // The ViewModel is shared with the activity, so this state outlives the dialog unless it
        // is cleared here.
        lyricViewModel.resetCopyTextState()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        const val LYRIC_ARGS = "LYRIC_ARGS"

        fun newInstance(lyric: String, listener: ImportLyricListener): ImportLyricDialog =
            ImportLyricDialog().apply {
                arguments = Bundle().apply { putString(LYRIC_ARGS, lyric) }
                // The listener is held only in this instance, not in the arguments.
                setListener(listener)
            }
    }
}
