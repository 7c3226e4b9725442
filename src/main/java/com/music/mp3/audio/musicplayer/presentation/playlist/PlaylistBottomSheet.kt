/*
 * Shows one playlist's name and song count from the arguments and turns the Rename and Delete taps
 * into listener calls. The listener is a plain property, so the opening screen sets it after
 * creating the sheet; a sheet the system recreates has none, and its taps only dismiss. Every
 * action closes the sheet, whether or not a playlist was found.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist

import android.os.Build
import android.os.Bundle
import android.view.View
import app.playlist.PlaylistBottomSheetBase
import app.playlist.PlaylistBottomSheetFactory
import app.playlist.PlaylistSheetListener
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetPlaylistOptionBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnClick

/**
 * Option sheet of one user playlist: rename and delete go to the listener, which the opening
 * screen sets. The playlist travels in the arguments under PLAYLIST_OPTION.
 */
@AndroidEntryPoint
class PlaylistBottomSheet :
    PlaylistBottomSheetBase<BottomSheetPlaylistOptionBinding>(BottomSheetPlaylistOptionBinding::inflate) {

    companion object : PlaylistBottomSheetFactory() {
        const val PLAYLIST_OPTION = "PLAYLIST_OPTION"
    }

    var listener: PlaylistSheetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed getParcelable is used only above API 33; 33 and older take the deprecated
        // untyped call.
        val playlist = if (Build.VERSION.SDK_INT > 33) {
            arguments?.getParcelable(PLAYLIST_OPTION, PlaylistWithSongCount::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(PLAYLIST_OPTION)
        }
        binding.tvNamePlaylist.text = playlist?.playlistName
        // With no playlist, the count reads 0; for a playlist of 12 songs the resource's
        // placeholder is filled with 12.
        binding.tvSongCount.text = getString(R.string.count_songs).format(playlist?.count ?: 0)
        binding.tvRename.setOnClick {
            // With no playlist or no listener nothing is called, and the sheet still closes.
            playlist?.let { listener?.onRenameClick(it) }
            dismiss()
        }
        binding.tvDelete.setOnClick {
            playlist?.let { listener?.onDeleteClick(it) }
            dismiss()
        }
        binding.btnClose.setOnClick { dismiss() }
    }
}
