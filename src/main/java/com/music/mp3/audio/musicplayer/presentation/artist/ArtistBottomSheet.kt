/*
 * Shows a bottom sheet of actions for one artist. Once the view exists, it reads the artist from
 * the fragment arguments under ARTIST_OPTION, shows the name, image and counts, and wires each
 * action row to a callback on the listener. Every click then dismisses the sheet, and with a null
 * listener the actions only dismiss it.
 */
package com.music.mp3.audio.musicplayer.presentation.artist

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import app.artist.ArtistActionListener
import app.artist.ArtistOptionBottomSheetFactory
import app.artist.ArtistBottomSheetBase

import app.image.load

import app.view.setOnClick

import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.music.mp3.audio.musicplayer.R
import binding.BottomSheetArtistBinding

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint
class ArtistBottomSheet: ArtistBottomSheetBase(BottomSheetArtistBinding::inflate) {
    /**
     * The caller sets this; it is not kept in the arguments, so a fragment the system recreates
     * starts with it null again.
     */
    var listener: ArtistActionListener? = null

    companion object {
        const val ARTIST_OPTION = "ARTIST_OPTION"

        fun newInstance(artist: ArtistWithSongAndAlbumCount, listener: ArtistActionListener) =
            ArtistOptionBottomSheetFactory.newInstance(artist, listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The typed getParcelable overload is only used above API 33
        val data = arguments?.let {
            // The safe cast after this block gives null when the arguments are missing, lack the
            // key or hold another type.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(ARTIST_OPTION, ArtistWithSongAndAlbumCount::class.java)
            else
                it.getParcelable<Parcelable>(ARTIST_OPTION)
        } as? ArtistWithSongAndAlbumCount
        binding.tvArtistName.text = data?.name
        binding.imgArtistAlbum.load(
            uri = data?.artistUri,
            placeholder = R.drawable.ic_artist_thumb,
        )
        binding.tvArtistAlbum.text =
            String.format(binding.root.context.getString(R.string.count_albums), data?.albumCount)
        // Only the songs template is lowercased, using Locale.ROOT so the result does not depend
        // on the device language.
        binding.tvArtistSongs.text =
            String.format(binding.root.context.getString(R.string.count_songs)
                .lowercase(Locale.ROOT), data?.songCount)

        // When data is null, the handlers that pass the artist name send an empty string, while
        // the tvAddToPlaylist handler skips its callback.
        binding.tvPlay.setOnClick {
            listener?.onShareArtist(data?.name ?: "")
            this@ArtistBottomSheet.dismiss()
        }
        binding.tvPlayNext.setOnClick {
            listener?.onAddToQueue(data?.name ?: "")
            this@ArtistBottomSheet.dismiss()
        }
        binding.tvAddToQueue.setOnClick {
            listener?.onPlaySongs(data?.name ?: "")
            this@ArtistBottomSheet.dismiss()
        }
        binding.tvAddToPlaylist.setOnClick {
            data?.also { listener?.onArtistOptionsClick(it) }
            this@ArtistBottomSheet.dismiss()
        }
        binding.btnClose.setOnClick {
            this@ArtistBottomSheet.dismiss()
        }
    }
}
