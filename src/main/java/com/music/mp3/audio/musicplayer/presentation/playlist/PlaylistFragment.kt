/*
 * Shows two lists, a fixed set of playlist options and the user's playlists with song counts, and
 * connects taps, bottom sheets and navigation to PlayListViewModel. setupViews attaches the
 * adapters and click listeners, and bindViewModel then collects three view-model flows. Option
 * state fills the option adapter. The playlist list fills the user adapter and controls its
 * visibility. One-shot events open song selection or show a toast. The create, rename and delete
 * sheets only call view-model methods, and their results come back to the screen through those
 * same flows.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import ads.util.setupList
import app.playlist.CreatePlaylistFailed
import app.playlist.CreatePlaylistSuccess
import app.playlist.ItemOffsetDecoration
import app.playlist.PlayListOptionAdapter
import app.playlist.PlaylistAdapter
import app.playlist.PlaylistEvent
import app.playlist.PlaylistFragmentBase
import binding.FragmentPlaylistBinding
import app.playlist.PlaylistItemFactory
import app.playlist.PlaylistUiState
import app.playlist.UpdateActionSuccess
import extensions.setOnClick
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.ui.flows
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastMessage
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class PlaylistFragment :
    PlaylistFragmentBase<FragmentPlaylistBinding>(PlaylistFragmentInflater) {

    internal val viewModel by viewModels<PlayListViewModel>()

    /**
     * The adapter is built on first access with no locking, so it must be touched only from the
     * main thread, as setupViews and the flow collectors do.
     */
    private val myPlayListAdapter by lazy(LazyThreadSafetyMode.NONE) { createMyPlayListAdapter() }

    private val playListOptionAdapter by lazy(LazyThreadSafetyMode.NONE) { createPlayListOptionAdapter() }

    /**
     * Member references are passed so that the adapter's first callback opens the playlist detail
     * and its second opens the per-playlist options sheet.
     */
    fun createMyPlayListAdapter() = PlaylistAdapter(::onClickMyPlaylist, ::showPlaylistBottomSheet)

    fun createPlayListOptionAdapter() = PlayListOptionAdapter(::onClickOption)


    /**
     * The whole option object goes into the bundle, so it must be a type bundleOf accepts;
     * otherwise bundleOf throws IllegalArgumentException.
     */
    internal fun onClickOption(playListOption: PlayListOption) {
        navigateTo(
            R.id.action_mainContainerFragment_to_playlistOptionDetailFragment,
            bundleOf("PLAYLIST_TO_DETAIL_PLAYLIST" to playListOption)
        )
    }

    /**
     * Only the playlist id is passed, so the detail screen has to look the playlist up by that id.
     */
    internal fun onClickMyPlaylist(playListSongCount: PlaylistWithSongCount) {
        navigateTo(
            R.id.action_mainContainerFragment_to_myPlaylistOptionDetailFragment,
            bundleOf(
                "PLAYLIST_ID_TO_DETAIL_PLAYLIST"
                        to playListSongCount.playlistId
            )
        )
    }

    /**
     * The sheet is prefilled with the current name, and the callback passes both the new name and
     * the original playlist so the view model knows which one to rename.
     */
    fun showRenamePlaylistBottomSheet(playlist: PlaylistWithSongCount) {
        val bottomSheet =
            CreatePlaylistBottomSheet.newInstance(
                getString(R.string.rename),
                playlist.playlistName
            ) { namePlaylist -> viewModel.renamePlaylist(namePlaylist, playlist) }
        bottomSheet.show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    /**
     * Nothing is deleted unless the user confirms, and the id is captured when the sheet is built.
     */
    fun showConfirmDeleteBottomSheet(namePlaylist: PlaylistWithSongCount) {

        val bottomSheet = ConfirmDeleteBottomSheet.newInstance(
            title = getString(R.string.delete_playlist),
            content = getString(
                R.string.content_delete_playlist_by_name, namePlaylist.playlistName
            ),
            onDeleteConfirmed = { viewModel.deletePlaylist(namePlaylist.playlistId) },
        )
        bottomSheet.show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    private fun showCreatePlaylistBottomSheet() {

        // The entered name goes to createPlaylistConfirmed, and the outcome comes back later as a
        // PlaylistEvent on eventFlow.
        val bottomSheet = CreatePlaylistBottomSheet.newInstanceWithDefaults(
            title = getString(R.string.create_new_playlist),
            createNewPlaylist = ::createPlaylistConfirmed,
        )
        bottomSheet.show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    private fun navigationToSongSelect(playListId: Long?) {
        // With a null id nothing happens, so a success event without an id does not navigate.
        if (playListId == null) return
        navigateTo(
            R.id.action_homeFragment_to_songSelectFragment,
            bundleOf("PLAYLIST_ID_FROM_PLAYLIST_TO_SONG_SELECT" to playListId)
        )
    }

    fun handleEvent(event: PlaylistEvent) {
        // A failed creation gets no visible reaction here, while a successful one goes straight to
        // song selection for the new playlist.
        when (event) {
            is CreatePlaylistFailed -> {
                //nothing
            }

            is CreatePlaylistSuccess -> navigationToSongSelect(event.playlistId)

            is UpdateActionSuccess -> {
                // The message resource is formatted with event.count as its argument, so the text
                // can include how many items were affected.
                ToastMessage(requireActivity()).success(
                    requireActivity(),
                    getString(event.messageResId, event.count),
                    icon = R.drawable.ic_check
                ).show()

            }
        }

    }

    fun handleMyPlayListState(myPlaylist: List<PlaylistWithSongCount>) {
        binding.rvPlaylist.apply {
            // An empty list hides the RecyclerView with GONE, and visibility is only written when
            // it actually changes.
            if (myPlaylist.isNotEmpty()) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
        }
        // For an empty list submitList is skipped, so the adapter keeps its old items while the
        // view is hidden, and the next non-empty list replaces them.
        if (myPlaylist.isNotEmpty()) {
            myPlayListAdapter.submitList(myPlaylist)
            binding.rvPlaylist.requestLayout()
        }


    }

    fun handleOptionStatePlayList(state: PlaylistUiState) {
        playListOptionAdapter.submitList(state.playListOptions)

    }

    internal fun showPlaylistBottomSheet(playlist: PlaylistWithSongCount) {
        val bottomSheet = PlaylistBottomSheet.newInstance(
            playlist = playlist,
            listener = PlaylistItemFactory(this, playlist, 0)
        )
        bottomSheet.show(childFragmentManager, "AlbumBottomSheet")
    }

    override fun setupViews() {
        binding.apply {
            rvPlaylistOption.apply {
                // A span count of 1 lays the options out in a single column.
                layoutManager = GridLayoutManager(requireContext(), 1)
                adapter = playListOptionAdapter
                setHasFixedSize(true)
            }
            rvPlaylist.apply {
                setupList(
                    myPlayListAdapter,
                    scrollAnim = false,
                    dividerEnabled = false
                )

            }
            rvPlaylistOption.addItemDecoration(ItemOffsetDecoration())
            lytAddNewPlaylist.setOnClick(::onAddPlaylistClick)
            imvFilter.setOnClick(::onSelectPlaylistClick)
        }
    }

    fun onAddPlaylistClick(view: View) {
        showCreatePlaylistBottomSheet()
    }

    fun onSelectPlaylistClick(view: View) {
        navigateTo(R.id.action_homeFragment_to_select_playlistFragment)
    }

    fun createPlaylistConfirmed(namePlaylist: String) {
        viewModel.createPlayList(namePlaylist)
    }

    override fun bindViewModel() {
        // Each lambda collects one flow. Because collect suspends until its flow completes,
        // putting all three in one block would hold back the later collectors.
        flows(
            {
                viewModel.uiPlaylistOptionState.collect { handleOptionStatePlayList(it) }
            },
            {
                viewModel.myPlayListSongCounts.collect { handleMyPlayListState(it) }
            },
            {
                viewModel.eventFlow.collect { handleEvent(it) }
            }
        )
    }

    companion object
}
