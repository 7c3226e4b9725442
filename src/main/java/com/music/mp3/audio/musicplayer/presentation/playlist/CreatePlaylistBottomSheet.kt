/*
 * Shows a bottom-sheet dialog where the user types a playlist name, prefilled with an optional
 * title and name from the fragment arguments. Each text change goes through
 * handleNamePlaylistState, which keeps the create button, the length counter, the clear button and
 * the error label in step with the input. Pressing create sends the trimmed name to
 * PlayListViewModel.existPlaylistName, with handleClickCreate as its callback. Only when that
 * callback receives true is the name passed to createNewPlaylist and the sheet dismissed.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.playlist.CreatePlaylistBottomSheetBase
import app.playlist.CreatePlaylistBottomSheetFactory
import com.dortalor.global.ui.textChanges
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetCreatePlaylistBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.onClick
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CreatePlaylistBottomSheet :
    CreatePlaylistBottomSheetBase<BottomSheetCreatePlaylistBinding>(BottomSheetCreatePlaylistBinding::inflate) {

    private val playListViewModel: PlayListViewModel by viewModels()

    /**
     * The caller sets this before showing the sheet; if it is still null, a valid name is dropped
     * but the sheet still dismisses.
     */
    var createNewPlaylist: ((String) -> Unit)? = null
    /**
     * Receives the view model's verdict. True forwards the trimmed name (" Rock " becomes "Rock")
     * and dismisses. False shows the error label and makes the counter INVISIBLE, so the counter
     * keeps its layout space.
     */
    fun handleClickCreate(isValidate: Boolean) {
        if (isValidate) {
            createNewPlaylist?.invoke(binding.edtNamePlaylist.text?.trim().toString())
            dismiss()
        }
        with(binding.tvError) {
            if (!isValidate) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else {
                if (visibility != View.GONE) visibility = View.GONE
            }
        }
        with(binding.tvLimitChar) {
            if (isValidate) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else {
                if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
            }
        }
    }


    private fun handleNamePlaylistState(charSequence: CharSequence?) {
        binding.apply {
            // Blank text such as three spaces keeps the button disabled, matching the trim applied
            // on create.
            btnCreate.isEnabled = !charSequence.isNullOrBlank()
            // The counter shows the current length against the limit, so typing "ab" formats 2 and
            // 50.
            tvLimitChar.text =
                String.format(
                    getString(R.string.string_format_d_d),
                    charSequence?.length,
                    LIMIT_CHAR_NAME_PLAYLIST
                )
            if (tvLimitChar.visibility != View.VISIBLE) tvLimitChar.visibility = View.VISIBLE
            // Hiển thị nút X khi có dữ liệu, ẩn khi rỗng
            if (!charSequence.isNullOrEmpty()) {
                if (imvClear.visibility != View.VISIBLE) imvClear.visibility = View.VISIBLE
            } else {
                if (imvClear.visibility != View.GONE) imvClear.visibility = View.GONE
            }
            // Any edit hides an error that handleClickCreate showed earlier.
            if (tvError.visibility != View.GONE) tvError.visibility = View.GONE
        }
    }

    private fun setupViews() {
        with(binding) {
            // requireArguments throws if the sheet was created without a bundle; missing keys fall
            // back to empty strings.
            val title = requireArguments().getString(TITLE_ARGS, "")
            val playlistNameArgs = requireArguments().getString(NAME_PLAYLIST_ARGS, "")
            tvTitle.text = title
            edtNamePlaylist.setText(playlistNameArgs)
            edtNamePlaylist.textChanges()
                .onEach(this@CreatePlaylistBottomSheet::handleNamePlaylistState)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            tvLimitChar.text = String.format(getString(R.string.string_format_d_d), 0, 50)


            btnCreate.onClick {
                playListViewModel.existPlaylistName(
                    binding.edtNamePlaylist.text?.trim().toString(),
                    ::handleClickCreate
                )
            }
            btnCancel.onClick {
                dismiss()
            }
            // Xử lý nút X xóa text
            imvClear.onClick {
                binding.edtNamePlaylist.text?.clear()
            }
            // The clear button and counter are set here from the prefilled name, so "Rock" shows 4
            // and 50 with the clear button visible.
            if (playlistNameArgs.isNotEmpty()) {
                if (binding.imvClear.visibility != View.VISIBLE) binding.imvClear.visibility = View.VISIBLE
            } else {
                if (binding.imvClear.visibility != View.GONE) binding.imvClear.visibility = View.GONE
            }
            binding.tvLimitChar.text = String.format(getString(R.string.string_format_d_d), playlistNameArgs.length, 50)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before DialogFragment builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * These keys must match the ones used when the arguments bundle is filled.
     */
    companion object : CreatePlaylistBottomSheetFactory() {
        private const val LIMIT_CHAR_NAME_PLAYLIST = 50
        private const val TITLE_ARGS = "TITLE_ARGS"
        private const val NAME_PLAYLIST_ARGS = "NAME_PLAYLIST_ARGS"
    }
}
