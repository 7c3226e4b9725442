/*
 * Bottom sheet showing the details of the currently selected song, taken from the view model
 * shared with the host activity. Once the view exists it collects songSelect and writes every
 * field of each emitted Song into the views. The sheet therefore updates if the selection changes
 * while it is open. Edit runs the caller's onEditClick and then closes the sheet; Done only closes
 * it.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songoption

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import app.songs.sheet.HiltSongDetailBottomSheet

import com.music.mp3.audio.musicplayer.databinding.BottomSheetSongDetailBinding

import extensions.onClick

import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchOnLifecycle
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R

import dagger.hilt.android.AndroidEntryPoint
import util.formatTime

@AndroidEntryPoint
class SongDetailBottomSheet : HiltSongDetailBottomSheet<BottomSheetSongDetailBinding>(
    BottomSheetSongDetailBinding::inflate,
) {

    /**
     * Activity-scoped, so songSelect reflects the selection made by other screens of the same
     * activity.
     */
    private val viewModel: MainContainerViewModel by activityViewModels()

    /**
     * Set by the caller after creation and not saved anywhere, so it is null after the sheet is
     * recreated.
     */
    var onEditClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    private fun setupViews() {
        binding.btnEdit.onClick(::onEditClicked)
        binding.btnDone.onClick(::onDoneClicked)
    }

    /**
     * The callback runs before dismiss, so it executes while the sheet is still attached.
     */
    fun onEditClicked(view: View) {
        onEditClick?.invoke()
        dismiss()
    }

    fun onDoneClicked(view: View) = dismiss()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Collecting after setupViews ensures binding exists whenever handleSongState runs for an
        // emitted song.
        launchOnLifecycle({
            viewModel.songSelect.collect { song ->
                handleSongState(song)

            }
        })
    }

    fun handleSongState(song: Song) {
        binding.tvNameSong.text = song.title
        binding.tvAlbumName.text = song.album
        binding.tvArtistName.text = song.artist
        binding.tvGenreName.text = song.genre
        // Duration is formatted by formatTime, whereas size and path are shown as stored on the
        // Song.
        binding.tvDuration.text = song.duration.formatTime()
        binding.tvSize.text = song.size
        binding.tvPath.text = song.path
    }

    companion object
}
