/*
 * Lets the user tick songs from a folder listing and then add the ticked songs to a playlist or
 * delete them. Each state emitted by the view model goes to handleUiState, which refreshes the
 * list, the select-all icon, the counter and the option bar. A success event shows a toast and
 * closes the screen. Deleting runs from the confirm sheet to the view model's device delete, then
 * to the system request when an IntentSender comes back, and finally to the database delete on
 * RESULT_OK.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail.select

import android.app.Activity
import android.content.IntentSender
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.folder.state.HiltFragmentBase
import app.folder.state.SelectSongFolderDetailUiState
import app.album.support.FragmentArgHolder
import app.songselect.flow.SongAdapter
import presentation.songs.select.UpdateSuccess
import recycler.setupRecyclerView
import binding.FragmentSelectSongFolderDetailBinding
import click.setSafeClickListener
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastMessage

@AndroidEntryPoint
class SelectSongFolderDetailFragment :
    HiltFragmentBase<FragmentSelectSongFolderDetailBinding>(FragmentSelectSongFolderDetailBinding::inflate) {
    val viewModel by viewModels<SelectSongFolderDetailViewModel>()

    /**
     * Lazy, so the adapter and its bound viewModel::selectSong reference are created on first use
     * rather than while the fragment is being constructed.
     */
    private val songSelectAdapter by lazy { provideSongSelectAdapter() }

    fun provideSongSelectAdapter() = SongAdapter(viewModel::selectSong)

    companion object {
        fun newInstance(): SelectSongFolderDetailFragment = SelectSongFolderDetailFragment()
    }

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * while the fragment is being initialised, before it is created.
     */
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { res ->
            this.onDeleteLauncherResult(res)
        }

    // The system delete request was confirmed, so the songs are removed from the database as well
    private fun onDeleteLauncherResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.deleteManySongFromDatabase()
        }
    }

    override fun bindViewModel() {
        launchAndRepeatWithViewLifecycle(
            { viewModel.uiState.collect { handleUiState(it) } },
            { viewModel.eventFlow.collect { handleEventSelectedSong(it) } }
        )
    }

    fun handleEventSelectedSong(event: UpdateSuccess) {
        when (event) {
            is UpdateSuccess -> {
                ToastMessage(requireActivity()).makeSuccess(
                    requireActivity(),
                    getString(event.messageResId, event.count),
                    R.drawable.ic_check
                ).show()
                // Closing the screen after success means a finished selection is never left on
                // display.
                onBackPressed()
            }
            else -> {}
        }
    }


    override fun onBackPressed() {
        popBackStack()
    }

    fun handleUiState(uiState: SelectSongFolderDetailUiState) {
        val itemSongs = uiState.songs
        songSelectAdapter.submitList(itemSongs)
        // The isNotEmpty check matters because all{} returns true for an empty list, which would
        // otherwise show select-all as ticked for an empty folder.
        binding.imvSelectAll.isSelected = itemSongs.isNotEmpty() && itemSongs.all { it.isSelected }
        binding.tvCountSongs.text = if (itemSongs.isEmpty()) {
            getString(R.string.select_songs)
        } else {
            // With 5 songs of which 2 are ticked, the count passed to the string is 2.
            getString(R.string.count_song_selected, itemSongs.count { it.isSelected })
        }
        // The option bar is hidden while nothing is ticked, so add and delete are only reachable
        // with a non-empty selection.
        binding.llOption.visibility = if (itemSongs.any { it.isSelected }) View.VISIBLE else View.GONE

    }

    private fun showAddToPlaylistBottomSheet(item: List<Song>) {
        AddToPlaylistBottomSheet.newInstance(FragmentArgHolder(this, item, 3))
            .show(childFragmentManager, "AddToPlaylistBottomSheet")
    }

    fun showCreatePlaylistBottomSheet(item: List<Song>) {
        CreatePlaylistBottomSheet.newInstanceWithDefaults(
            getString(R.string.create_new_playlist), {
                // The value the sheet hands back is passed on together with the songs that were
                // selected when the sheet was opened.
                viewModel.createPlayListWithManySong(it, item)
            }).show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    private fun showSongDeleteBottomSheet() {
        // Reads the current state snapshot when delete is tapped, not a cached list.
        val itemSelected = viewModel.uiState.value.songs.count { it.isSelected }
        // Exactly 1 picks the singular text; 0 or 2 or more pick the plural text.
        val message = if (itemSelected == 1) {
            getString(R.string.content_delete_x_song, itemSelected)
        } else {
            getString(R.string.content_delete_x_songs, itemSelected)
        }
        ConfirmDeleteBottomSheet.newInstance(
            getString(R.string.delete_song), message, ::onDeleteConfirmed
        ).show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    fun onDeleteConfirmed() {
        viewModel.deleteManySongFromDevice(requireContext()) {
            // When the callback gets null, nothing is launched, so the database delete in
            // onDeleteLauncherResult does not run on this path.
            it?.let(::onDeleteIntentSender)
        }
    }

    fun onDeleteIntentSender(sender: IntentSender) {
        deleteLauncher.launch(IntentSenderRequest.Builder(sender).build())
    }

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.rcvSearch.setupRecyclerView(songSelectAdapter)
        binding.imvSelectAll.setSafeClickListener {
            // The icon's selected flag is set by handleUiState and is true only when every song is
            // ticked.
            viewModel.selectAllSong(binding.imvSelectAll.isSelected)
        }
        binding.tvAddToPlaylist.setSafeClickListener(::onAddToPlaylistClicked)
        binding.tvDelete.setSafeClickListener(::onDeleteClicked)
    }

    fun onAddToPlaylistClicked(view: View) {
        // The selection is filtered at tap time, so the sheet gets exactly the songs ticked at
        // that moment.
        showAddToPlaylistBottomSheet(viewModel.uiState.value.songs.filter { it.isSelected })
    }

    fun onDeleteClicked(view: View) {
        showSongDeleteBottomSheet()
    }

}
