/*
 * Shows a bottom sheet dialog with an album's name, artist and art, reading the Album from its
 * arguments bundle under ALBUM_OPTION once the view exists. Each action button passes the album's
 * name to the listener and then dismisses the sheet.
 */
package com.music.mp3.audio.musicplayer.presentation.album

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import binding.BottomSheetAlbumBinding
import com.dortalor.global.domain.model.Album
import com.music.mp3.audio.musicplayer.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnClick
import image.ImageLoader
import app.album.support.AlbumBottomSheetFactory
import app.album.support.AlbumSongActions
import app.album.support.HiltAlbumBottomSheet

@AndroidEntryPoint
class AlbumBottomSheet : HiltAlbumBottomSheet(BottomSheetAlbumBinding::inflate) {

    companion object {
        const val ALBUM_OPTION = "ALBUM_OPTION"

        fun newInstance(album: Album, albumListener: AlbumSongActions) =
            AlbumBottomSheetFactory.newInstance(album, albumListener)
    }

    /**
     * When this is null, the action buttons do nothing except close the sheet.
     */
    var listener: AlbumSongActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, so that the bottom sheet
        // theme applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    @Suppress("DEPRECATION")
    private fun setupViews() {
        val album = arguments?.let {
            // On API 34 and above this uses the class-typed overload; older versions fall back to
            // the deprecated one, which is why the warning is suppressed.
            if (Build.VERSION.SDK_INT > 33) {
                it.getParcelable(ALBUM_OPTION, Album::class.java)
            } else {
                it.getParcelable<Album>(ALBUM_OPTION)
            }
        } as? Album

        binding.apply {
            tvNameAlbum.text = album?.name
            tvArtist.text = album?.albumArtist

            // Exactly one of the placeholder and the art image is shown, and a missing album shows
            // the placeholder.
            clThumb.isVisible = album?.albumArtUri == null
            imgArtistAlbum.isVisible = album?.albumArtUri != null

            ImageLoader.load(imgArtistAlbum, album?.albumArtUri, R.drawable.ic_thumb_album)

            tvPlay.setOnClick { onPlay(album, it) }
            tvPlayNext.setOnClick { onPlayNext(album, it) }
            tvAddToQueue.setOnClick { onAddToQueue(album, it) }
            tvAddToPlaylist.setOnClick { onAddToPlaylist(album, it) }
            btnClose.setOnClick { onClose(it) }
        }
    }

    fun onPlay(album: Album?, view: View) {
        // A missing album or name is sent as an empty string, not null.
        listener?.playAllSongsByAlbum(album?.name.orEmpty())
        dismiss()
    }

    fun onPlayNext(album: Album?, view: View) {
        listener?.playNextSong2(album?.name.orEmpty())
        dismiss()
    }

    fun onAddToQueue(album: Album?, view: View) {
        listener?.addToQueue2(album?.name.orEmpty())
        dismiss()
    }

    fun onAddToPlaylist(album: Album?, view: View) {
        listener?.showAddToPlaylist(album?.name.orEmpty())
        dismiss()
    }

    private fun onClose(view: View) {
        dismiss()
    }
}
