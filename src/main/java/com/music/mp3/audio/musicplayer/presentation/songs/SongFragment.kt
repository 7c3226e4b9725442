/*
 * Shows the song list and sends each song action to a bottom sheet or a navigation route. Songs
 * flow from `SongViewModel.allSongs` into `handleUiState`, which fills the adapter, the count text
 * and the empty-state layout. Both view models are scoped to the activity, so selection and
 * deletion state in `MainContainerViewModel` is shared with other fragments of that activity.
 * Deleting a song runs through four steps: the confirm sheet, then `deleteSongFromDevice` handing
 * back an `IntentSender`, then the system dialog launched through `deleteLauncher`, and finally
 * database removal, which happens only on `RESULT_OK`.
 */
package com.music.mp3.audio.musicplayer.presentation.songs

import android.app.Activity
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.collectSuspend
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import app.songlist.InjectableFragment
import com.music.mp3.audio.musicplayer.databinding.FragmentSongBinding
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import lists.setupRecyclerView
import app.songlist.SongAdapter
import app.album.support.FragmentArgHolder
import app.playlist2.SongPlaylistEntry
import views.setOnClick

@AndroidEntryPoint
class SongFragment : InjectableFragment<FragmentSongBinding>(FragmentSongBinding::inflate) {
    /**
     * Being activity-scoped, this instance outlives the fragment's view and is shared with sibling
     * fragments, so playback calls act on shared state.
     */
    private val viewModel: SongViewModel by activityViewModels()
    val mainContainerViewModel: MainContainerViewModel by activityViewModels()

    /**
     * `NONE` skips synchronization, which relies on the adapter being first touched on the main
     * thread in `setupViews`. A row tap plays songs, and the option icon opens the more-options
     * sheet.
     */
    private val songAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SongAdapter(
            onItemClick = viewModel::playSongs,
            onOptionClick = ::showSongBottomSheet
        )
    }

    // Once the system confirms the deletion, the songs are also removed from the database.
    private val deleteLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
           mainContainerViewModel.deleteSongsFromDatabase()
        }
    }



    override fun setupViews() {
        setupRecyclerView(binding.rcvSongs, songAdapter)

        binding.csPlayShuffle.setOnClick {
          viewModel.shuffleSongPlay()
        }

        binding.csPlayAll.setOnClick {
            viewModel.playAllSong()
        }

        binding.imvCheck.setOnClick {
            navigateToSongSelect()
        }

        binding.tvScanMusic.setOnClick {
            navigateToScanMusic()
        }

    }

    override fun bindViewModel() {
        // Every emission of `allSongs` re-renders the whole list, count and empty state.
        collectSuspend({ viewModel.allSongs.collect(::handleUiState) })
    }

    fun handleUiState(songs: List<Song>) {
        songAdapter.submitList(songs)
        // With 12 songs, the `count_songs` format string receives 12.
        binding.tvCountSong.text =
            String.format(getString(R.string.count_songs), songs.size)
        // Visibility is written only when it actually changes. Repeated emissions with the same
        // emptiness leave the view untouched.
        binding.clEmpty.let { emptyLayout ->
            if (songs.isEmpty() && emptyLayout.visibility != View.VISIBLE) {
                emptyLayout.visibility = View.VISIBLE
            } else if (songs.isNotEmpty() && emptyLayout.visibility != View.GONE) {
                emptyLayout.visibility = View.GONE
            }

        }
    }

    private fun navigateToScanMusic() {
        navigateTo(R.id.action_homeFragment_to_scanMusicFragment)
    }

    private fun navigateToSongSelect() {
        navigateTo(R.id.action_homeFragment_to_selectSongDetailFragment)
    }

    fun navigationToDetailSong(song: Song){
        navigateTo(R.id.action_homeFragment_to_songEditFragment, bundleOf("SONG_TO_SONG_DETAIL" to song))
    }

    fun showAddToPlaylistBottomSheet(song: Song) {
       AddToPlaylistBottomSheet.newInstance(FragmentArgHolder(this, song, 8))
           .show(childFragmentManager, "AddToPlaylistBottomSheet")
    }

    fun showCreatePlaylistBottomSheet(song:Song) {
        // The entered name and this song are both passed to `createPlayList`, so the new playlist
        // is created together with the song.
        CreatePlaylistBottomSheet.newInstanceWithDefaults(getString(R.string.create_new_playlist)) { name ->
            mainContainerViewModel.createPlayList(name, song)
        }.show(childFragmentManager, "CreatePlaylistBottomSheet")

    }

    private fun showSongBottomSheet(song: Song) {
        // The song is recorded in the shared view model before the sheet opens.
        // `deleteSongFromDevice` is later called without any song argument.
        mainContainerViewModel.selectSong(song)
        MoreOptionSongBottomSheet.createSheet(SongPlaylistEntry(this, song, 3))
            .show(childFragmentManager, "MoreOptionSongBottomSheet")
    }

    /**
     * Here the song is used only to fill the confirmation message.
     */
    fun showSongDeleteBottomSheet(song: Song) {
        ConfirmDeleteBottomSheet.newInstance(
            title = getString(R.string.delete_song),
            content = getString(R.string.content_delete_song, song.title),
            onDeleteConfirmed = {
                mainContainerViewModel.deleteSongFromDevice { sender ->
                    deleteLauncher.launch(
                        IntentSenderRequest.Builder(sender).build()
                    )
                }
            }
        ).show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    fun showSongDetailBottomSheet(song: Song) {
        val sheet = SongDetailBottomSheet()
        // The callback is assigned before `show`, so it is already in place when the sheet's edit
        // action is used.
        sheet.onEditClick = {
            navigationToDetailSong(song)
        }
        sheet.show(childFragmentManager, "SongDetailBottomSheet")
    }

    companion object {
        fun newInstance() = SongFragment()
    }

}
