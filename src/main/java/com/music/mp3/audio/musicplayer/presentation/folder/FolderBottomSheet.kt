/*
 * Shows a bottom sheet of actions for one folder. It reads a FolderWithSongCount from its
 * arguments, shows the folder's name and song count, and routes each button tap. Play, play next,
 * add to queue and add to playlist go to the listener the caller assigns, and hide goes to the
 * view model. Every action then dismisses the sheet.
 */
package com.music.mp3.audio.musicplayer.presentation.folder

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import app.folder.FolderActionListener
import app.folder.FolderBottomSheetBase
import app.folder.FolderBottomSheetFactory
import databinding.BottomSheetFolderBinding
import extensions.setOnClick
import com.dortalor.global.domain.model.FolderWithSongCount
import com.music.mp3.audio.musicplayer.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FolderBottomSheet :
    FolderBottomSheetBase<BottomSheetFolderBinding>(BottomSheetFolderBinding::inflate) {

    companion object : FolderBottomSheetFactory() {
        const val FOLDER_WITH_SONG_COUNT = "FOLDER_WITH_SONG_COUNT"
    }

    private val viewModel by viewModels<FolderViewModel>()


    private fun setupViews() {
        // On API levels above 33 the typed getParcelable overload is used, and older levels use
        // the untyped one. The safe cast yields null when the argument is absent or of another
        // type.
        val data = (if (Build.VERSION.SDK_INT > 33) {
            arguments?.getParcelable(FOLDER_WITH_SONG_COUNT, FolderWithSongCount::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(FOLDER_WITH_SONG_COUNT)
        }) as? FolderWithSongCount
        binding.tvNameFolder.text = data?.name
        // A null folder falls back to a count of 0, so the text still formats.
        binding.tvSongCount.text = getString(R.string.count_songs).format(data?.count ?: 0)
        binding.tvPlay.setOnClick {
            playFolder(data, it)
        }
        binding.tvPlayNext.setOnClick {
            playFolderNext(data, it)
        }
        binding.tvAddToQueue.setOnClick {
            addFolderToQueue(data, it)
        }
        binding.tvAddToPlaylist.setOnClick {
            addFolderToPlaylist(data, it)
        }
        binding.tvHide.setOnClick {
            onHideClick(data, it)
        }
        binding.btnClose.setOnClick {
            closeSheet(it)
        }

    }

    private fun closeSheet(view: View) {
        dismiss()
    }

    fun playFolder(data: FolderWithSongCount?, view: View) {
        listener?.onPlayAllClick(data)
        dismiss()
    }

    fun playFolderNext(data: FolderWithSongCount?, view: View) {
        listener?.onPlayNextClick(data)
        dismiss()
    }

    fun addFolderToQueue(data: FolderWithSongCount?, view: View) {
        listener?.onAddToQueueClick(data)
        dismiss()
    }

    fun addFolderToPlaylist(data: FolderWithSongCount?, view: View) {
        listener?.onAddToPlaylistClick(data)
        dismiss()
    }

    fun onHideClick(data: FolderWithSongCount?, view: View) {
        // Only the folder name is passed, and it is null when no folder argument was found.
        viewModel.hideFolder(data?.name)
        dismiss()
    }

    /**
     * While this stays null, the four forwarding actions only dismiss the sheet.
     */
    var listener: FolderActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs here, before the dialog is built, so the app's bottom sheet theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
