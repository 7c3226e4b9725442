/*
 * Shows a bottom-sheet menu of actions for one song and sends each tapped action either to the
 * activity-scoped MainContainerViewModel or to the screen that opened the sheet. The song on
 * display comes from the ViewModel's songSelect flow, collected for as long as the view lives, so
 * the header and the Play Next row follow whichever song is selected. The screen-specific actions
 * read a SongPlaylistEntry from the listener field: its kind picks which fragment type its owner
 * is cast to, and that fragment then does the work. The dialog setup runs in a set order: the
 * theme is set in onCreate, the sheet's height is set once the view exists, and when the dialog is
 * shown the button bar is moved from the sheet's content into the dialog's outer container. Every
 * option button closes the sheet after its action, including when no entry has been set.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songoption

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.activityViewModels

import click.setClickListener

import com.bumptech.glide.d_2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchWithViewLifecycle
import com.moloco.sdk.internal.publisher.h_2
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetSongBinding
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment

import dagger.hilt.android.AndroidEntryPoint

import dialogs.RingtoneDialogs

import image.loadSongImage

import app.songs.sheet.HiltMoreOptionSongBottomSheet
import app.songs.sheet.MoreOptionSheetFactory
import app.songs.sheet.SongEventListener
import app.playlist2.SongPlaylistEntry
import app.songs.sheet.SheetOverlayCallback

/**
 * The lambda passed to the superclass inflates BottomSheetSongBinding, which is the `binding` used
 * throughout this class.
 */
@AndroidEntryPoint
class MoreOptionSongBottomSheet : HiltMoreOptionSongBottomSheet({ inflater, parent, attachToRoot ->
    BottomSheetSongBinding.inflate(inflater, parent, attachToRoot)
}) {

    // Holds whatever setListener was last given; the option handlers read it only as a
    // SongPlaylistEntry, and while it is null those handlers just dismiss.
    private var listener: SongEventListener? = null

    // Scoped to the activity, so it is the same instance that other screens use, and songSelect
    // holds the song they selected before opening this sheet.
    private val viewModel: MainContainerViewModel by activityViewModels()

    // Fills the header from the song and shows Play Next only when this song is not the one
    // playing now, since that song cannot be queued after itself.
    fun handleSongState(song: Song) {
        binding.apply {
            tvNameSong.text = song.title
            tvArtist.text = song.artist
            imvThumb.loadSongImage(song.artUri, R.drawable.ic_music_note)
            imvFavourite.isSelected = song.isFavourite

            val tvPlayNext = binding.tvPlayNext
            // A null current song has a null id, so a non-null song id differs from it and the row
            // is shown.
            val shouldShow = song.id != viewModel.currentSongPlay.value?.id
            if (shouldShow) {
                // Visibility is written only when it actually changes, here and in the branch
                // below, so an unchanged state triggers no layout pass.
                if (tvPlayNext.visibility != View.VISIBLE) {
                    tvPlayNext.visibility = View.VISIBLE
                }
            } else if (tvPlayNext.visibility != View.GONE) {
                tvPlayNext.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because DialogFragment applies the style when it builds the dialog,
        // and that happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    // Builds the normal BottomSheetDialog, then adds a show listener that rearranges its views
    // once the dialog's view tree exists.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The lookups below need the dialog's internal container and sheet views, which can be
            // found only after the dialog has been shown.
            setOnShowListener {
                val container =
                    this@MoreOptionSongBottomSheet.dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.container)

                // Chuyển llButton vào container của BottomSheetDialog
                val buttonLayout = binding.llButton
                (buttonLayout.parent as ViewGroup).removeView(buttonLayout)

                // Full width, natural height and bottom gravity place the bar at the bottom edge
                // of the container instead of at the end of the scrolling sheet content.
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                // The bar is detached from its old parent first, because a view that still has a
                // parent cannot be added to another one.
                container?.addView(buttonLayout, params)

                val bottomSheet =
                    this@MoreOptionSongBottomSheet.dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                // The !! assumes the Material sheet view is present once the dialog is shown;
                // BottomSheetBehavior.from also needs that view to carry the behavior.
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                // The callback receives both the moved bar and its new container so it can respond
                // to the sheet's drag and state changes.
                bottomSheetBehavior.addBottomSheetCallback(
                    SheetOverlayCallback(buttonLayout, container)
                )
            }
        }
    }

    // Click handlers and height are set up before collection starts, so the first song emitted is
    // shown in a view that is already laid out.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupHeightView()

        // Collection is tied to the view lifecycle, so it stops when the sheet's view is
        // destroyed.
        launchWithViewLifecycle({
            viewModel.songSelect.collect {
                // A null selection is skipped, so the sheet keeps showing the last song it
                // received.
                if (it != null) {
                    handleSongState(it)
                }
            }
        })
    }

    // Sizes the sheet relative to the screen height: the full height is three quarters and the
    // collapsed peek is two thirds.
    private fun setupHeightView() {
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Integer arithmetic: with heightPixels 2400, the height is 2400 * 3 / 4 = 1800 px.
        bottomSheet!!.layoutParams.height = resources.displayMetrics.heightPixels * 3 / 4
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // With the same 2400 px screen the peek is 1600 px, which is 200 px short of the full 1800
        // px height, so the sheet opens almost fully expanded.
        bottomSheetBehavior.peekHeight = resources.displayMetrics.heightPixels * 2 / 3
    }

    // *************************************
    // Setup event listener
    // *************************************
    private fun setupViews() {
        // In every handler that uses the listener, kind maps 0 to AlbumDetailFragment, 1 to
        // ArtistDetailFragment, 2 to FolderDetailFragment and 3 to SongFragment; any other value
        // is treated as SongSearchFragment.
        binding.apply {
            btnClose.setClickListener {
                this@MoreOptionSongBottomSheet.dismiss()
            }

            // favoriteSong takes no song, so the ViewModel decides which song is affected; the
            // heart's selected state changes only when songSelect emits again.
            imvFavourite.setClickListener {

                viewModel.favoriteSong()
            }

            // The entry's owner fragment queues the entry's song through its own
            // mainContainerViewModel as a one-item list.
            tvPlayNext.setClickListener {
                (listener as SongPlaylistEntry?)?.let {
                    val song = it.song
                    // If the owner does not match the type implied by kind, the cast throws, so
                    // kind and owner have to be set together when the entry is built.
                    when (it.kind) {
                        0 -> {
                            val albumDetailFragment = it.owner as AlbumDetailFragment
                            albumDetailFragment.mainContainerViewModel.playNext(listOf(song))
                        }

                        1 -> {

                            val artistDetailFragment = it.owner as ArtistDetailFragment
                            artistDetailFragment.mainContainerViewModel.playNext(listOf(song))
                        }

                        2 -> {
                            val folderDetailFragment = it.owner as FolderDetailFragment
                            folderDetailFragment.mainContainerViewModel.playNext(listOf(song))
                        }

                        3 -> {
                            val songFragment = it.owner as SongFragment
                            songFragment.mainContainerViewModel.playNext(listOf(song))
                        }

                        else -> {
                            val searchFragment = it.owner as SongSearchFragment
                            searchFragment.mainContainerViewModel.playNext(listOf(song))
                        }
                    }
                }
                // Called outside the let, so the sheet closes even when no entry is set.
                dismiss()
            }

            // Uses this sheet's ViewModel instead of the owner's, and passes no song, so the
            // ViewModel's own state decides what gets queued.
            tvAddToQueue.setClickListener {
                viewModel.addToQueue()
                dismiss()
            }

            // Hands the song to the owner fragment so that the fragment opens its own playlist
            // picker; this sheet is closed right after.
            tvAddToPlaylist.setClickListener {
                (listener as SongPlaylistEntry?)?.let {
                    val song = it.song
                    when (it.kind) {
                        0 -> {
                            val albumDetailFragment = it.owner as AlbumDetailFragment
                            albumDetailFragment.showAddToPlaylistBottomSheet(song)
                        }

                        1 -> {
                            val artistDetailFragment = it.owner as ArtistDetailFragment
                            artistDetailFragment.showAddToPlaylistBottomSheet(song)
                        }

                        2 -> {
                            val folderDetailFragment = it.owner as FolderDetailFragment
                            folderDetailFragment.showAddToPlaylistBottomSheet(song)
                        }

                        3 -> {
                            val songFragment = it.owner as SongFragment
                            songFragment.showAddToPlaylistBottomSheet(song)
                        }

                        else -> {
                            val searchFragment = it.owner as SongSearchFragment
                            searchFragment.showAddToPlaylistBottomSheet(song)
                        }
                    }
                }
                dismiss()
            }

            // Edit Info goes through the owner's navigationToDetailSong, so the owner fragment
            // performs the navigation.
            tvEditInfo.setClickListener {
                (listener as SongPlaylistEntry?)?.let {
                    val song = it.song
                    when (it.kind) {
                        0 -> {
                            val albumDetailFragment = it.owner as AlbumDetailFragment
                            albumDetailFragment.navigationToDetailSong(song)
                        }

                        1 -> {
                            val artistDetailFragment = it.owner as ArtistDetailFragment
                            artistDetailFragment.navigationToDetailSong(song)
                        }

                        2 -> {
                            val folderDetailFragment = it.owner as FolderDetailFragment
                            folderDetailFragment.navigationToDetailSong(song)
                        }

                        3 -> {
                            val songFragment = it.owner as SongFragment
                            songFragment.navigationToDetailSong(song)
                        }

                        else -> {
                            val searchFragment = it.owner as SongSearchFragment
                            searchFragment.navigationToDetailSong(song)
                        }
                    }
                }
                dismiss()
            }

            // Song details open as another sheet shown by the owner fragment rather than by this
            // one.
            tvDetail.setClickListener {
                (listener as SongPlaylistEntry?)?.let {
                    val song = it.song
                    when (it.kind) {
                        0 -> {
                            val albumDetailFragment = it.owner as AlbumDetailFragment
                            albumDetailFragment.showSongDetailBottomSheet(song)
                        }

                        1 -> {
                            val artistDetailFragment = it.owner as ArtistDetailFragment
                            artistDetailFragment.showSongDetailBottomSheet(song)
                        }

                        2 -> {
                            val folderDetailFragment = it.owner as FolderDetailFragment
                            folderDetailFragment.showSongDetailBottomSheet(song)
                        }

                        3 -> {
                            val songFragment = it.owner as SongFragment
                            songFragment.showSongDetailBottomSheet(song)
                        }

                        else -> {
                            val searchFragment = it.owner as SongSearchFragment
                            searchFragment.showSongDetailBottomSheet(song)
                        }
                    }
                }
                dismiss()
            }

            // Sharing needs no entry; it works from the ViewModel's current selection.
            tvShare.setClickListener {
                shareSong()
                dismiss()
            }

            // Delete only asks the owner fragment to show its own delete sheet, and this sheet
            // then closes.
            tvDelete.setClickListener {
                (listener as SongPlaylistEntry?)?.let {
                    val song = it.song
                    when (it.kind) {
                        0 -> {
                            val albumDetailFragment = it.owner as AlbumDetailFragment
                            albumDetailFragment.showSongDeleteBottomSheet(song)
                        }

                        1 -> {
                            val artistDetailFragment = it.owner as ArtistDetailFragment
                            artistDetailFragment.showSongDeleteBottomSheet(song)
                        }

                        2 -> {
                            val folderDetailFragment = it.owner as FolderDetailFragment
                            folderDetailFragment.showSongDeleteBottomSheet(song)
                        }

                        3 -> {
                            val songFragment = it.owner as SongFragment
                            songFragment.showSongDeleteBottomSheet(song)
                        }

                        else -> {
                            val searchFragment = it.owner as SongSearchFragment
                            searchFragment.showSongDeleteBottomSheet(song)
                        }
                    }
                }
                dismiss()
            }

            // Each branch checks the system WRITE_SETTINGS grant for the owner's context first;
            // without that grant only the ringtone dialog is shown and nothing else runs.
            tvSetAsRingtone.setClickListener {
                (listener as SongPlaylistEntry?)?.let {
                    val song = it.song
                    when (it.kind) {
                        0 -> {
                            val albumDetailFragment = it.owner as AlbumDetailFragment
                            // Settings.System.canWrite reports whether this app may change system
                            // settings, which Android requires before a ringtone can be set.
                            if (!Settings.System.canWrite(albumDetailFragment.requireContext())) {
                                RingtoneDialogs.showSetRingtoneDialog(albumDetailFragment.requireActivity())
                            } else {
                                // With the grant present, the owner's activity and the song id go
                                // to d_2.v0 along with an empty callback.
                                d_2.v0(albumDetailFragment.requireActivity(), song.id) {}
                            }
                        }

                        1 -> {
                            val artistDetailFragment = it.owner as ArtistDetailFragment
                            if (!Settings.System.canWrite(artistDetailFragment.requireContext())) {
                                RingtoneDialogs.showSetRingtoneDialog(artistDetailFragment.requireActivity())
                            } else {
                                d_2.v0(artistDetailFragment.requireActivity(), song.id) {}
                            }
                        }

                        2 -> {
                            val folderDetailFragment = it.owner as FolderDetailFragment
                            if (!Settings.System.canWrite(folderDetailFragment.requireContext())) {
                                RingtoneDialogs.showSetRingtoneDialog(folderDetailFragment.requireActivity())
                            } else {
                                d_2.v0(folderDetailFragment.requireActivity(), song.id) {}
                            }
                        }

                        3 -> {
                            val songFragment = it.owner as SongFragment
                            if (!Settings.System.canWrite(songFragment.requireContext())) {
                                RingtoneDialogs.showSetRingtoneDialog(songFragment.requireActivity())
                            } else {
                                d_2.v0(songFragment.requireActivity(), song.id) {}
                            }
                        }

                        else -> {
                            val searchFragment = it.owner as SongSearchFragment
                            if (!Settings.System.canWrite(searchFragment.requireContext())) {
                                RingtoneDialogs.showSetRingtoneDialog(searchFragment.requireActivity())
                            } else {
                                d_2.v0(searchFragment.requireActivity(), song.id) {}
                            }
                        }
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * Share bài hát ở bottomSheet
     */
    private fun shareSong() {
        // Reads the flow's current value directly, so whatever is selected at the moment of the
        // tap is what gets shared.
        val sharedSong = viewModel.songSelect.value
        // The result of h_2.q is wrapped in a system chooser with no title; if the fragment has no
        // activity, safe-call skips the launch.
        activity?.startActivity(
            Intent.createChooser(h_2.q(requireActivity(), sharedSong), null)
        )
    }

    // Must be called with a SongPlaylistEntry before the user taps an option, because the handlers
    // cast the listener to that type.
    fun setListener(listener: SongEventListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Delegates to MoreOptionSheetFactory, which builds the sheet for the given entry.
         */
        fun createSheet(entry: SongPlaylistEntry) = MoreOptionSheetFactory.createSheet(entry)
    }

}
