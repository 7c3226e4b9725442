/*
 * Shows the playlists as a selectable list and deletes the selected ones after the user confirms
 * in a bottom sheet. PlaylistSelectViewModel holds the selection: adapter taps, the select-all
 * button and a confirmed delete all call into it. Its uiState flow is collected while the view
 * lifecycle is active, through a UiStateCollector built around this fragment. The activity-scoped
 * MainContainerViewModel gets a player-control event when the views are set up and the opposite
 * event when they are destroyed.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.select

import ads.util.setupRecyclerView
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.playlist.select.PlaylistSelectAdapter
import app.playlist.select.SelectPlayListDetailUiState
import app.playlist.select.UiStateCollector
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import app.playlist.select.PlaylistSelectedFragmentBase
import com.music.mp3.audio.musicplayer.databinding.FragmentPlayListSelectBinding
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.isVisible
import extensions.setSafeClickListener
import event.PlayerControlEvent

@AndroidEntryPoint
class PlaylistSelectedFragment :
    PlaylistSelectedFragmentBase<FragmentPlayListSelectBinding>(FragmentPlayListSelectBinding::inflate) {

    private val viewModel by viewModels<PlaylistSelectViewModel>()
    private val mainViewModel by activityViewModels<MainContainerViewModel>()

    /**
     * The adapter is a fragment field, so it outlives each view and is attached again to the new
     * RecyclerView in setupViews.
     */
    private val playlistSelectAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PlaylistSelectAdapter { playlist ->
            viewModel.selectPlaylist(playlist)
        }
    }

    override fun bindViewModel() {
        launchAndRepeatWithViewLifecycle({
            viewModel.uiState.collect(UiStateCollector(this@PlaylistSelectedFragment))
        })
    }

    override fun onDestroyView() {
        // Undoes the PlayerControlEvent(false) sent in setupViews, so every view creation and
        // destruction sends one matching pair.
        mainViewModel.sendActionPlayerControl(PlayerControlEvent(true))
        super.onDestroyView()
    }

    /**
     * System back does the same as the toolbar's navigation button.
     */
    override fun onBackPressed() = popBackStack()

    fun handleUiState(uiState: SelectPlayListDetailUiState) {
        playlistSelectAdapter.submitList(uiState.playList)

        // With 3 playlists and 2 selected, the option bar shows, the title reads the count of 2,
        // and select-all stays unselected.
        val hasSongSelected = uiState.playList.any {
            it.isSelected
        }
        val numberSelected = uiState.playList.count {
            it.isSelected
        }

        with(binding) {
            clEmpty.isVisible = !uiState.playList.isNotEmpty()
            llOption.isVisible = hasSongSelected
            tvPlaylistOption.text = if (!hasSongSelected)
                getString(R.string.select_playlist)
            else getString(R.string.count_playlist_selected, numberSelected)

            // The numberSelected > 0 check stops an empty list, where 0 equals the size of 0, from
            // showing select-all as selected.
            imvSelectAll.isSelected = numberSelected == uiState.playList.size && numberSelected > 0
            tvAll.isVisible = !uiState.playList.isEmpty()
            imvSelectAll.isVisible = !uiState.playList.isEmpty()
        }

    }

    override fun setupViews() {
        mainViewModel.sendActionPlayerControl(PlayerControlEvent(false))
        with(binding) {
            imvSelectAll.setSafeClickListener(::onSelectAllClick)
            llOption.setSafeClickListener(::onDeleteClick)
            toolbar.setNavigationOnClickListener(::onNavigateBackClick)
            setupRecyclerView(rcvSongs, playlistSelectAdapter, optimizePerformance = true)
        }
    }

    private fun onSelectAllClick(v: View) {
        viewModel.selectAllPlaylist()
    }

    private fun onNavigateBackClick(v: View) {
        popBackStack()
    }

    private fun onDeleteClick(v: View) {
        // Reads the current state when tapped, so the message matches the selection at that
        // moment.
        val playlistSelected = viewModel.uiState.value.playList.filter {
            it.isSelected
        }
        // Only exactly one selection names the playlist; any other count gets the generic message.
        val tempText = if (playlistSelected.size == 1)
            getString(R.string.content_delete_playlist, playlistSelected.first().playlistName)
        else getString(R.string.content_delete_playlist_1)
        ConfirmDeleteBottomSheet.newInstance(
            title = getString(R.string.delete_playlist),
            content = tempText,
            onDeleteConfirmed = ::onConfirmDeleteClick
        ).show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    /**
     * No list is passed; the view model deletes based on its own selection state.
     */
    private fun onConfirmDeleteClick() {
        viewModel.deletePlaylist()
    }
}
