/*
 * Shows the songs of one folder as a list, with the folder name as the toolbar title and a song
 * count, and handles play, shuffle, selection and per-song option actions. Two flows from
 * FolderDetailViewModel drive the screen: one fills the list and count, the other sets the title.
 * Song actions such as playlist creation, selection and deletion go through the activity-scoped
 * MainContainerViewModel. Deletion has two steps: the user confirms in a sheet, then the shared
 * view model supplies an IntentSender that the result launcher runs as a system request.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail

import android.app.Activity
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.songlist.SongAdapter
import ads.util.setupRecyclerView
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.collectFlow
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.FragmentDetailFolderBinding
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import app.album.support.FragmentArgHolder
import app.playlist2.SongPlaylistEntry
import dagger.hilt.android.AndroidEntryPoint
import viewext.onSafeClick
import musicplayer.folderdetail.BaseHiltFolderDetailFragment
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class FolderDetailFragment :
    BaseHiltFolderDetailFragment<FragmentDetailFolderBinding>(FragmentDetailFolderBinding::inflate) {

    private val viewModel: FolderDetailViewModel by viewModels()
    /**
     * Scoped to the activity, so every fragment of that activity gets this same instance and its
     * state outlives this fragment.
     */
    val mainContainerViewModel: MainContainerViewModel by activityViewModels()

    /**
     * Created on first access without locking. The RecyclerView and handleFolderState share this
     * one instance, so lists sent by submitList show up in the bound view.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        SongAdapter(
            onItemClick = viewModel::playSongs,
            onOptionClick = ::showSongBottomSheet
        )
    }

    override fun onBackPressed() {
        popBackStack()
    }

    override fun bindViewModel() {
        // Runs two independent collectors, so a title change and a list change each update only
        // their own part of the screen.
        collectFlow(
            {
                viewModel.getSongByFolderName.collect(::handleFolderState)
            },
            {
                viewModel.folderName.collect(::handleFolderNameState)
            }
        )
    }

    override fun setupViews() {
        binding.rcvSongs.setupRecyclerView(adapter)

        binding.toolbar.setNavigationOnClickListener {
            popBackStack()
        }

        binding.csShuffle.onSafeClick {
            viewModel.shuffleSongPlay()
        }

        binding.csPlay.onSafeClick {
            viewModel.playAllSong()
        }

        binding.imvCheck.onSafeClick {
            navigateToSongSelect()
        }
    }

    private fun navigateToSongSelect() {
        // Reads folderName.value at click time, so the selection screen gets whatever name the
        // flow holds at that moment.
        navigateTo(
            R.id.action_folderDetailFragment_to_selectSongFolderDetailFragment,
            bundleOf("FOLDER_DETAIL_TO_SELECT_SONG" to viewModel.folderName.value)
        )
    }

    fun handleFolderNameState(folderName: String) {
        binding.toolbar.title = folderName
    }

    fun handleFolderState(songs: List<Song>) {
        adapter.submitList(songs)
        // The count string is formatted with the list size. For example, 12 songs fill the
        // placeholder with 12, and an empty list clears the adapter and shows 0.
        binding.tvCountSong.text = String.format(getString(R.string.count_songs), songs.size)
    }

    // Songs are removed from the database only after the system delete request succeeds
    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        // Any other result code, such as a cancelled request, leaves the database as it is.
        if (it.resultCode == Activity.RESULT_OK) {
            mainContainerViewModel.deleteSongsFromDatabase()
        }
    }

    fun navigationToDetailSong(song: Song) {
        navigateTo(R.id.action_homeFragment_to_songEditFragment, bundleOf("SONG_TO_SONG_DETAIL" to song))
    }

    fun showAddToPlaylistBottomSheet(song: Song) {
        AddToPlaylistBottomSheet.newInstance(FragmentArgHolder(this, song, 2))
            .show(childFragmentManager, "AddToPlaylistBottomSheet")
    }

    fun showSongDeleteBottomSheet(song: Song) {
        // The delete runs only from onDeleteConfirmed. deleteSongFromDevice takes no song here and
        // hands back the IntentSender, which is then launched through deleteLauncher.
        ConfirmDeleteBottomSheet.newInstance(
            title = getString(R.string.delete_song),
            content = getString(R.string.content_delete_song, song.title),
            onDeleteConfirmed = {
                mainContainerViewModel.deleteSongFromDevice { intentSender ->
                    deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                }
            }
        ).show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    fun showCreatePlaylistBottomSheet(song: Song) {
        CreatePlaylistBottomSheet.newInstanceWithDefaults(
            title = getString(R.string.create_new_playlist),
            createNewPlaylist = {
                mainContainerViewModel.createPlayList(it, song)
            }
        )
            .show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    internal fun showSongBottomSheet(song: Song) {
        // Records the song in the shared view model before the sheet is shown, so the selection is
        // already set when the options open.
        mainContainerViewModel.selectSong(song)
        MoreOptionSongBottomSheet.createSheet(SongPlaylistEntry(this, song, 2))
            .show(childFragmentManager, "MoreOptionSongBottomSheet")
    }

    fun showSongDetailBottomSheet(song: Song) {
        SongDetailBottomSheet().apply {
            // Tapping edit in the detail sheet moves on to the song edit screen with this song in
            // the bundle.
            onEditClick = {
                navigationToDetailSong(song)
            }
        }
            .show(childFragmentManager, "SongDetailBottomSheet")
    }

    companion object {
    }
}
