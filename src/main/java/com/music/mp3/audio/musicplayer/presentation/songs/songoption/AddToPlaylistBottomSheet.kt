/*
 * Shows a bottom sheet for adding a song, or a list of songs, to favourites, to an existing
 * playlist or to a new one. The stored listener is read as a FragmentArgHolder that carries the
 * host fragment, its argument and a kind number. Each click casts the fragment by that number and
 * calls the host's own view model or sheet method. This sheet's view model supplies two flows:
 * playlists with song counts fill the adapter and show or hide the list, and favourite songs set
 * the count label. The listener must be set before any click, or clicks only close the sheet.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songoption

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import clickext.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.collectState
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.BottomSheetAddToPlaylistBinding
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailFragment
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment
import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailFragment
import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment
import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment
import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment
import dagger.hilt.android.AndroidEntryPoint
import callback.FragmentCallback
import app.songs.sheet.HiltAddToPlaylistBottomSheet
import app.songs.sheet.PlaylistCountAdapter
import recyclerext.setupRecyclerView
import app.album.support.FragmentArgHolder

@AndroidEntryPoint
class AddToPlaylistBottomSheet :
    HiltAddToPlaylistBottomSheet<BottomSheetAddToPlaylistBinding>(BottomSheetAddToPlaylistBinding::inflate) {

    /**
     * Host callback; while it is null every action below just dismisses.
     */
    private var listener: FragmentCallback? = null

    /**
     * Only feeds the two flows shown here; the actual adding goes through the host fragment's view
     * models.
     */
    private val viewModel: MainContainerViewModel by viewModels()

    companion object {
        // The listener is kept only in the field set by setListener, not in the fragment
        // arguments.
        fun newInstance(listener: FragmentCallback) =
            AddToPlaylistBottomSheet().apply { setListener(listener) }
    }

    /**
     * Built on first access from setupViews, with no locking.
     */
    private val playlistInBottomSheetAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // A tap on a playlist row adds the host's argument to that row's playlistId, then closes
        // the sheet.
        PlaylistCountAdapter { item ->
            // the listener carries the host fragment, its argument and which host it is
            val callback = listener as FragmentArgHolder?
            if (callback != null) {
                val arg = callback.arg
                val base = callback.fragment
                // Kinds 3 and 9 carry a List<Song> and call addManySongToPlayList; all other kinds
                // carry one Song. Any number outside 0 to 9 falls to the else branch as
                // SongSearchFragment. The kind must match the fragment's real class and the arg's
                // type, or the cast throws at runtime.
                when (callback.kind) {
                    0 -> (base as AlbumDetailFragment).mainContainerViewModel
                        .addSongToCustomPlaylist(arg as Song, item.playlistId)

                    1 -> (base as ArtistDetailFragment).mainContainerViewModel
                        .addSongToCustomPlaylist(arg as Song, item.playlistId)

                    2 -> (base as FolderDetailFragment).mainContainerViewModel
                        .addSongToCustomPlaylist(arg as Song, item.playlistId)

                    3 -> (base as SelectSongFolderDetailFragment).viewModel
                        .addManySongToPlayList(arg as List<Song>, item.playlistId)

                    4 -> (base as PlayerFragment).mainContainerViewModel
                        .addSongToCustomPlaylist(arg as Song, item.playlistId)

                    5 -> (base as MyPlayListDetailFragment).mainContainerViewModel
                        .addSongToCustomPlaylist(arg as Song, item.playlistId)

                    6 -> (base as PlayListOptionDetailFragment).mainContainerViewModel
                        .addSongToCustomPlaylist(arg as Song, item.playlistId)

                    7 -> (base as PlayingQueueFragment).mainContainerViewModel
                        .addSongToCustomPlaylist(arg as Song, item.playlistId)

                    8 -> (base as SongFragment).mainContainerViewModel
                        .addSongToCustomPlaylist(arg as Song, item.playlistId)

                    9 -> (base as SelectSongDetailFragment).viewModel
                        .addManySongToPlayList(arg as List<Song>, item.playlistId)

                    else -> (base as SongSearchFragment).mainContainerViewModel
                        .addSongToCustomPlaylist(arg as Song, item.playlistId)
                }
            }
            // Runs whether or not a callback was present.
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it belongs in onCreate rather than
        // onViewCreated.
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached here before the flows start delivering lists.
        setupViews()
        // Relies on the dialog already existing, which holds by the time onViewCreated runs.
        setupHeightView()
        // Each emission of the two flows is passed to its handler below.
        collectState(
            { viewModel.myPlayListSongCounts.collect { handleMyPlayListState(it) } },
            { viewModel.allSongFavorite.collect { handleMyFavouriteState(it) } },
        )
    }

    private fun setupHeightView() {
        val dialog = dialog
        val bottomSheetDialog =
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // The !! throws if the dialog or the material sheet container is missing.
        val behaviorBottomSheet = BottomSheetBehavior.from(bottomSheetDialog!!)
        // Integer math caps the sheet at three quarters of the screen, e.g. 2400 px gives 2400 * 3
        // / 4 = 1800 px.
        behaviorBottomSheet.maxHeight = resources.displayMetrics.heightPixels * 3 / 4
        // Opens fully, up to that cap, instead of stopping at a peek height.
        behaviorBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupViews() = with(binding) {
        // The list length changes with the user's playlists, so a fixed size is not requested.
        rcvPlaylist.setupRecyclerView(
            adapter = playlistInBottomSheetAdapter,
            withFixedSize = false,
        )

        // The favourite row uses the same kind mapping as the playlist rows, with the same single
        // versus list split.
        llMyFavourite.setOnSafeClickListener {
            val callback = listener as FragmentArgHolder?
            if (callback != null) {
                val arg = callback.arg
                val base = callback.fragment
                when (callback.kind) {
                    0 -> (base as AlbumDetailFragment).mainContainerViewModel.addSongToFavourite(arg as Song)
                    1 -> (base as ArtistDetailFragment).mainContainerViewModel.addSongToFavourite(arg as Song)
                    2 -> (base as FolderDetailFragment).mainContainerViewModel.addSongToFavourite(arg as Song)
                    // Selection screens pass several songs at once.
                    3 -> (base as SelectSongFolderDetailFragment).viewModel.addManySongToFavourite(arg as List<Song>)
                    4 -> (base as PlayerFragment).mainContainerViewModel.addSongToFavourite(arg as Song)
                    5 -> (base as MyPlayListDetailFragment).mainContainerViewModel.addSongToFavourite(arg as Song)
                    6 -> (base as PlayListOptionDetailFragment).mainContainerViewModel.addSongToFavourite(arg as Song)
                    7 -> (base as PlayingQueueFragment).mainContainerViewModel.addSongToFavourite(arg as Song)
                    8 -> (base as SongFragment).mainContainerViewModel.addSongToFavourite(arg as Song)
                    9 -> (base as SelectSongDetailFragment).viewModel.addManySongToFavourite(arg as List<Song>)
                    else -> (base as SongSearchFragment).mainContainerViewModel.addSongToFavourite(arg as Song)
                }
            }
            dismiss()
        }
        // The create row hands the argument to the host, which opens its own creation sheet. The
        // else branch calls a differently named method, showCreatePlaylistToAddFolderBottomSheet.
        llCreatePlaylist.setOnSafeClickListener {
            val callback = listener as FragmentArgHolder?
            if (callback != null) {
                val arg = callback.arg
                val base = callback.fragment
                when (callback.kind) {
                    0 -> (base as AlbumDetailFragment).showCreatePlaylistBottomSheet(arg as Song)
                    1 -> (base as ArtistDetailFragment).showCreatePlaylistBottomSheet(arg as Song)
                    2 -> (base as FolderDetailFragment).showCreatePlaylistBottomSheet(arg as Song)
                    3 -> (base as SelectSongFolderDetailFragment).showCreatePlaylistBottomSheet(arg as List<Song>)
                    4 -> (base as PlayerFragment).showCreatePlaylistBottomSheet(arg as Song)
                    5 -> (base as MyPlayListDetailFragment).showCreatePlaylistBottomSheet(arg as Song)
                    6 -> (base as PlayListOptionDetailFragment).showCreatePlaylistBottomSheet(arg as Song)
                    7 -> (base as PlayingQueueFragment).showCreatePlaylistBottomSheet(arg as Song)
                    8 -> (base as SongFragment).showCreatePlaylistBottomSheet(arg as Song)
                    9 -> (base as SelectSongDetailFragment).showCreatePlaylistBottomSheet(arg as List<Song>)
                    else -> (base as SongSearchFragment).showCreatePlaylistToAddFolderBottomSheet(arg as Song)
                }
            }
            // This sheet closes after the host's sheet is requested.
            dismiss()
        }
        // Closes without touching the host.
        imvClose.setOnSafeClickListener {
            dismiss()
        }
    }

    /**
     * The plural string is used only above one song, so 0 and 1 both use count_song; with 3
     * favourites the label is count_songs formatted with 3.
     */
    fun handleMyFavouriteState(models: List<Song>) = with(binding) {
        val count = models.size
        countText.text = String.format(
            getString(if (count > 1) R.string.count_songs else R.string.count_song), count
        )
    }

    fun handleMyPlayListState(models: List<PlaylistWithSongCount>) = with(binding) {
        val count = models.size
        // An empty list is never submitted, so the adapter keeps its old rows; the divider and
        // list are hidden instead. Visibility is written only when it differs from the target.
        if (count > 0) playlistInBottomSheetAdapter.submitList(models)
        //handle show/hide ui
        if (count > 0 && viewLine.visibility != View.VISIBLE) viewLine.visibility = View.VISIBLE
        else if (count <= 0 && viewLine.visibility != View.GONE) viewLine.visibility = View.GONE
        // The list shares the divider's rule, visible exactly when at least one playlist exists.
        if (count > 0 && rcvPlaylist.visibility != View.VISIBLE) rcvPlaylist.visibility = View.VISIBLE
        else if (count <= 0 && rcvPlaylist.visibility != View.GONE) rcvPlaylist.visibility = View.GONE
    }

    /**
     * Must be called before the user taps anything; newInstance calls it at construction.
     */
    fun setListener(listener: FragmentCallback) {
        this.listener = listener
    }
}
