/*
 * Shows a list of songs for multiple selection and acts on the chosen ones: play them, add them to
 * a playlist, or delete them from the device. The fragment collects the view model's ui state to
 * refresh the adapter, the select-all icon, the count label and the option bar. It also collects
 * the event flow to show a toast and leave after an update succeeds. Deletion runs in two stages:
 * the view model deletes from the device and hands back an IntentSender, and the database is
 * cleared only after that system request returns RESULT_OK.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select

import android.app.Activity
import android.content.IntentSender
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchOnLifecycle
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.FragmentSelectSongDetailBinding
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import event.PlayerControlEvent
import recyclerext.setupRecyclerView
import presentation.songs.select.HiltFragment
import presentation.songs.select.Coroutines
import presentation.songs.select.UpdateSuccess
import presentation.songs.select.SelectSongDetailUiState
import app.songselect.flow.SongAdapter
import app.album.support.FragmentArgHolder
import toast.ToastMessage
import viewext.setSafeClickListener

@AndroidEntryPoint
class SelectSongDetailFragment : HiltFragment<FragmentSelectSongDetailBinding>(
    FragmentSelectSongDetailBinding::inflate
) {
    companion object {
    }

    val viewModel: SelectSongDetailViewModel by viewModels()

    // Removes the songs from the database once the system delete request was confirmed
    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {result->
        if(result.resultCode == Activity.RESULT_OK) {
            // Any other result code, such as the user cancelling the prompt, leaves the database
            // as it is.
            viewModel.deleteManySongFromDatabase()
        }
    }

    private val mainContainerViewModel : MainContainerViewModel by activityViewModels()

    /**
     * The adapter is built on first use in setupViews, and each row click goes to
     * viewModel.selectSong.
     */
    private val songSelectAdapter by lazy(LazyThreadSafetyMode.NONE) { createSongSelectAdapter() }

    fun createSongSelectAdapter() = SongAdapter(viewModel::selectSong)

    override fun setupViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            rcvSearch.setupRecyclerView(songSelectAdapter)
            imvSelectAll.setSafeClickListener {
                // Passes the icon's current isSelected state, which handleUiState sets to true
                // only when every song in the list is selected.
                viewModel.selectAllSong(imvSelectAll.isSelected)
            }
            tvPlay.setSafeClickListener(::onPlayClick)
            tvAddToPlaylist.setSafeClickListener(::onAddToPlaylistClick)
            tvDelete.setSafeClickListener(::onDeleteClick)
            // Sends false to the activity-scoped view model here, and onDestroy sends true, so the
            // two calls pair over the fragment's life.
            mainContainerViewModel.sendActionPlayerControl(PlayerControlEvent(false))
        }
    }

    override fun bindViewModel() {
        launchOnLifecycle({
            viewModel.uiState.collect {
                handleUiState(it)
            }
        })

        launchOnLifecycle({
            viewModel.eventFlow.collect {
                handleEventSelectedSong(it)
            }
        })
    }

    fun handleEventSelectedSong(event: Coroutines) {
        when(event) {
            is UpdateSuccess -> {
                // This constructed instance is not kept; the toast that is shown comes from
                // makeToast below.
                ToastMessage(requireActivity())
                // The message resource is formatted with event.count, so a count of 3 fills its
                // argument with 3.
                ToastMessage.makeToast(requireActivity(),
                    getString(event.messageResId, event.count), R.drawable.ic_check
                ).show()
                onBackPressed()
            }
        }
    }

    fun handleUiState(uiState: SelectSongDetailUiState) {
        songSelectAdapter.submitList(uiState.songs)
        // True when at least one song is selected; it decides whether the option bar is shown.
        val isSelected = uiState.songs.any { it.isSelected }
        // The isNotEmpty check is needed because all() returns true on an empty list, which would
        // show the icon as selected with no songs.
        binding.imvSelectAll.isSelected =
            uiState.songs.isNotEmpty() && uiState.songs.all { it.isSelected }
        // An empty list shows the generic prompt; otherwise the label counts selected songs, so 2
        // of 5 selected gives count_song_selected with 2.
        binding.tvCountSongs.text = if(uiState.songs.isEmpty()) {
            getString(R.string.select_songs)
        }
        else getString(R.string.count_song_selected, uiState.songs.count { it.isSelected })
        binding.llOption.isVisible = isSelected
    }

    private fun showAddToPlaylistBottomSheet(selectedSongs: List<Song>) {
        AddToPlaylistBottomSheet.newInstance(FragmentArgHolder(this, selectedSongs, 9))
            .show(childFragmentManager, "AddToPlaylistBottomSheet")
    }

    fun showCreatePlaylistBottomSheet(selectedSongs: List<Song>) {
        val description = getString(R.string.create_new_playlist)
        CreatePlaylistBottomSheet
            .newInstanceWithDefaults(
                description,
            ) {
                // The sheet's result is passed together with the song list captured when the sheet
                // was opened.
                viewModel.createPlayListWithManySong(it, selectedSongs)
            }.show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    private fun showSongDeleteBottomSheet() {
        // Reads the state at click time; a count of 1 picks the singular string, and any other
        // count picks the plural, so 3 gives content_delete_x_songs with 3.
        val countSelectedSongs = viewModel.uiState.value.songs.count { it.isSelected }
        val content = if(countSelectedSongs == 1) getString(R.string.content_delete_x_song, countSelectedSongs)
        else getString(R.string.content_delete_x_songs, countSelectedSongs)
        val title = getString(R.string.delete_song)
        return ConfirmDeleteBottomSheet.newInstance(
            title = title,
            content = content,
            onDeleteConfirmed = ::deleteSongsFromDevice
        ).show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    fun deleteSongsFromDevice() {
        // The view model returns an IntentSender through this callback, and database removal waits
        // for the launcher's result.
        viewModel.deleteManySongFromDevice(requireContext()) {
            onDeleteIntentSender(it)
        }
    }

    fun onPlayClick(view: View) {
        viewModel.playAllSelectedSong()
        onBackPressed()
    }

    fun onAddToPlaylistClick(view: View) {
        // Takes a snapshot of the selected songs at click time, so later selection changes do not
        // reach the open sheet.
        val data = viewModel.uiState.value.songs.filter { it.isSelected }
        showAddToPlaylistBottomSheet(data)
    }

    fun onDeleteClick(view: View) {
        showSongDeleteBottomSheet()
    }

    fun onDeleteIntentSender(sender: IntentSender) {
        // deleteLauncher was registered when the fragment was constructed, as
        // registerForActivityResult requires.
        deleteLauncher.launch(
            IntentSenderRequest.Builder(sender).build()
        )
    }

    override fun onBackPressed() {
        popBackStack()
    }

    override fun onDestroy() {
        mainContainerViewModel.sendActionPlayerControl(PlayerControlEvent(true))
        super.onDestroy()
    }
}
