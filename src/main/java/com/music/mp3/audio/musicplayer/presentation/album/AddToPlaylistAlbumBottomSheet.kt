/*
 * Adds every song of one album, named in the fragment arguments, to a chosen playlist or to
 * favourites, or hands off to a create-playlist callback. onCreate passes the album name to a
 * fragment-scoped album view model. onViewCreated wires the clicks, caps the sheet height, then
 * collects three flows through launchAndRepeatOnLifeCycle. The playlist and favourite flows from
 * the activity-scoped view model redraw the list and the count text. The album flow is collected
 * so the click handlers can read its current value, and each action dismisses the sheet.
 */
package com.music.mp3.audio.musicplayer.presentation.album

import app.album.support.AddToPlaylistAlbumSheetFactory
import app.album.support.HiltAddToPlaylistAlbumBottomSheet
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import clickutils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchAndRepeatOnLifeCycle
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetAddToPlaylistBinding
import dagger.hilt.android.AndroidEntryPoint
import app.songs.sheet.PlaylistCountAdapter
import recyclerutils.setupRecyclerView

@AndroidEntryPoint
class AddToPlaylistAlbumBottomSheet :
    HiltAddToPlaylistAlbumBottomSheet(BottomSheetAddToPlaylistBinding::inflate) {
    /**
     * Invoked by the create-playlist row just before dismissing; if it is null, that click only
     * closes the sheet.
     */
    var onCreatePlaylist: (() -> Unit)? = null
    private val viewModel: MainContainerViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it holds only the album whose name onCreate reads from this
     * sheet's arguments.
     */
    private val albumViewModel: AlbumDetailViewModel by viewModels()
    private val playlistInBottomSheetAdapter: PlaylistCountAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PlaylistCountAdapter(::onPlaylistSelected)
    }

    fun onPlaylistSelected(playlist: PlaylistWithSongCount) {
        // Sends all album songs in one call, together with the selected playlist's id.
        viewModel.addManySongToPlayList(albumViewModel.albumWithSongs.value.songs, playlist.playlistId)
        dismiss()
    }

    fun handleMyFavouriteState(songs: List<Song>) {
        // The plural string is used only for more than one song, so counts of 0 and 1 both use
        // count_song; for example, 0 formats with count_song and 5 with count_songs.
        binding.countText.text =
            String.format(
                getString(if (songs.size > 1) R.string.count_songs else R.string.count_song),
                songs.size
            )
    }

    fun handleMyPlayListState(playlists: List<PlaylistWithSongCount>) {
        // An empty list is never submitted, so the adapter keeps its last list while the divider
        // and the list are hidden.
        if (playlists.isNotEmpty()) playlistInBottomSheetAdapter.submitList(playlists)
        binding.viewLine.isVisible = playlists.isNotEmpty()
        binding.rcvPlaylist.isVisible = playlists.isNotEmpty()
    }

    private fun setupHeightView() {
        val bottomSheet = dialog?.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        // The !! throws if there is no dialog or the sheet container is not found.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val peekHeight =
            (resources.displayMetrics.heightPixels * 3) / 4
        behavior.maxHeight = peekHeight
        // Opens fully expanded instead of at a collapsed peek.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupViews() = with(binding) {
        rcvPlaylist.setupRecyclerView(adapter = playlistInBottomSheetAdapter)
        llMyFavourite.setOnSafeClickListener(::onAddToFavouriteClicked)
        llCreatePlaylist.setOnSafeClickListener(::onCreatePlaylistClicked)
        imvClose.setOnSafeClickListener(::onCloseClicked)
    }

    fun onAddToFavouriteClicked(view: View) {
        viewModel.addManySongToFavorite(albumViewModel.albumWithSongs.value.songs)
        dismiss()
    }

    fun onCreatePlaylistClicked(view: View) {
        onCreatePlaylist?.invoke()
        dismiss()
    }

    fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // A missing argument becomes an empty album name.
        albumViewModel.setAlbumName(arguments?.getString(ALBUM_NAME_ARGS).orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupHeightView()
        launchAndRepeatOnLifeCycle(
            {
                viewModel.myPlayListSongCounts.collect { playlists ->
                    handleMyPlayListState(playlists)
                }
            },
            {
                viewModel.allSongFavorite.collect { songs ->
                    handleMyFavouriteState(songs)
                }
            },
            {
                // Keeps the album flow collected so its value stays current for the click handlers
                albumViewModel.albumWithSongs.collect { }
            }
        )
    }

    companion object {
        private const val ALBUM_NAME_ARGS = "ALBUM_NAME_ARGS"

        /**
         * Leaves building the sheet to AddToPlaylistAlbumSheetFactory, passing it the album name
         * and the callback.
         */
        fun newInstance(albumName: String, onAddToNewPlaylist: () -> Unit) =
            AddToPlaylistAlbumSheetFactory.newInstance(albumName, onAddToNewPlaylist)
    }
}
