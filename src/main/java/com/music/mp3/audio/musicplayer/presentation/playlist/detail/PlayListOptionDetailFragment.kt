/*
 * Shows one playlist chosen by a MenuOptionIndex (MY_FAVORITE, RECENT_PLAYED, MOST_PLAYED or
 * LASTED_ADDED) as a collapsing header above a song list. The fragment's view model exposes a UI
 * state flow that is collected while the view exists. Each emission fills the adapter and picks
 * the header icon, gradient and title from the playlist type id. Taps go either to the playlist
 * view model (play, shuffle, clear) or to navigation and bottom sheets. Deleting a song from the
 * device goes through the activity-scoped view model, which hands back an IntentSender; this
 * fragment launches it and removes songs from the database only on RESULT_OK.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail

import android.app.Activity
import android.content.IntentSender
import android.view.Gravity
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.BaseFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.playlist.MenuOptionIndex
import com.music.mp3.audio.musicplayer.presentation.playlist.songoption.SongOptionPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.PlaylistType
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import app.album.support.FragmentArgHolder
import app.playlist2.SongPlaylistEntry
import binding.FragmentPlaylistOptionDetailBinding
import common.setOnSingleClickListener
import app.playlist2.PlaylistUiState
import recycler.setupRecyclerView
import app.playlist2.PlayListOptionDetailFragmentBase
import app.songlist.SongAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class PlayListOptionDetailFragment :
    PlayListOptionDetailFragmentBase<FragmentPlaylistOptionDetailBinding>(
        FragmentPlaylistOptionDetailBinding::inflate
    ) {
    /**
     * Scoped to this fragment, so playlist state is dropped with it, while mainContainerViewModel
     * below is shared with the activity and its other fragments.
     */
    val viewModel by viewModels<PlaylistDetailViewModel>()
    val mainContainerViewModel by activityViewModels<MainContainerViewModel>()
    /**
     * NONE skips locking, so the adapter must only be touched from one thread. It is first created
     * when setupViews or a state emission reaches it.
     */
    private val songAdapter by lazy(LazyThreadSafetyMode.NONE) { createSongAdapter() }

    /**
     * A row tap starts playback from that song; the row's option button opens the per-song sheet
     * instead.
     */
    fun createSongAdapter() = SongAdapter(onItemClick = { song ->
        viewModel.playSongs(song)
    }, onOptionClick = { song ->
        showSongBottomSheet(song)
    })
    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is started. Any result other than RESULT_OK, such as the user declining the system
     * prompt, leaves the database untouched.
     */
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            // Xóa thành công khỏi MediaStore
            if (result.resultCode == Activity.RESULT_OK) {
                mainContainerViewModel.deleteSongsFromDatabase()
            }
        }

    /**
     * The collector is tied to the view lifecycle, so a recreated view collects again and redraws
     * from the current state.
     */
    override fun bindViewModel() {

        launchAndRepeatWithViewLifecycle({
            viewModel.uiState.collect { state ->
                handlePlaylistUiState(state)
            }
        })
    }

    override fun onBackPressed() {
        popBackStack()
    }

    override fun setupViews() {
        // Fades the title and icon as the bar collapses. For example, totalScrollRange 400 and
        // toolbar height 100 give collapsingHeight 300; an offset of -150 gives (300-150)/300 =
        // 0.5, and -300 gives 0.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->

            val scrollRange = appBarLayout.totalScrollRange
            val collapsingHeight = scrollRange - binding.toolbar.height
            val progress = (collapsingHeight - kotlin.math.abs(verticalOffset))
                .toFloat() / collapsingHeight


            binding.tvPlaylist.alpha = progress
            binding.imvPlaylistType.alpha = progress
        }
        binding.rcvPlaylistDetail.setupRecyclerView(songAdapter, false, true, 30)
        binding.toolbar.setNavigationOnClickListener {
            popBackStack()
        }
        // The button and the icon both lead to the same song-select screen; state decides which
        // one is visible.
        binding.btnAddSong.setOnSingleClickListener(::onAddSongButtonClick)
        binding.imvAddSong.setOnSingleClickListener(::onAddSongIconClick)
        binding.csShuffle.setOnSingleClickListener(::onShuffleClick)
        binding.csPlay.setOnSingleClickListener(::onPlayAllClick)
        binding.imvSearch.setOnSingleClickListener(::onSearchClick)
        binding.imvOption.setOnSingleClickListener(::onOptionClick)
    }

    /**
     * Runs on every emission and rebuilds the whole header each time. The when expressions have no
     * else branch, so each one lists every MenuOptionIndex value, and a new value must be added to
     * all of them.
     */
    fun handlePlaylistUiState(state: PlaylistUiState) {

        songAdapter.submitList(state.songs)

        val iconRes = when (state.playlistType.id) {
            MenuOptionIndex.MY_FAVORITE -> R.drawable.ic_favorite_header
            MenuOptionIndex.RECENT_PLAYED -> R.drawable.ic_recently_header
            MenuOptionIndex.MOST_PLAYED -> R.drawable.ic_most_played_header
            MenuOptionIndex.LASTED_ADDED -> R.drawable.ic_last_add_header
        }

        val headerBgRes = when (state.playlistType.id) {
            MenuOptionIndex.MY_FAVORITE -> R.drawable.bg_header_favourite_gradient
            MenuOptionIndex.RECENT_PLAYED -> R.drawable.bg_header_recently_gradient
            MenuOptionIndex.MOST_PLAYED -> R.drawable.bg_header_most_played_gradient
            MenuOptionIndex.LASTED_ADDED -> R.drawable.bg_header_last_added_gradient
        }

        val titleRes = when (state.playlistType.id) {
            MenuOptionIndex.MY_FAVORITE -> R.string.my_favorite
            MenuOptionIndex.RECENT_PLAYED -> R.string.recently_added
            MenuOptionIndex.MOST_PLAYED -> R.string.play_list_most_played
            MenuOptionIndex.LASTED_ADDED -> R.string.play_list_last_added
        }

        with(binding) {

            // count_songs is a format string filled with the song count, so it needs exactly one
            // integer placeholder.
            tvCountSong.text = String.format(
                getString(R.string.count_songs),
                state.songs.size
            )

            // The empty placeholder and llNotEmpty use opposite tests of the same condition, so
            // exactly one of them shows.
            clEmpty.isVisible = state.songs.isEmpty()
            // Adding songs is offered only for MY_FAVORITE; the other types get no add controls.
            btnAddSong.isVisible =
                state.playlistType.id == MenuOptionIndex.MY_FAVORITE
            imvAddSong.isVisible =
                state.playlistType.id == MenuOptionIndex.MY_FAVORITE

            llNotEmpty.isVisible = state.songs.isNotEmpty()


            imvPlaylistType.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), iconRes)
            )
            imvBgAlbum.setBackgroundResource(headerBgRes)
            tvPlaylist.text = getString(titleRes)
            collapsingAppBarLayout.title = getString(titleRes)

            // The overflow menu hides when the list is empty and always for LASTED_ADDED, so
            // clearing cannot be started from those states.
            imvOption.isVisible = state.songs.isNotEmpty()
                    && state.playlistType.id != MenuOptionIndex.LASTED_ADDED
        }
    }

    fun navigationToDetailSong(song: Song) {
        // The bundle key has to match the key the destination reads the song from.
        navigateTo(
            R.id.action_homeFragment_to_songEditFragment,
            bundleOf("SONG_TO_SONG_DETAIL" to song)
        )
    }

    private fun navigationToSongSearch() {
        navigateTo(R.id.action_homeFragment_to_songSearchFragment)
    }

    private fun navigationToSongSelect() {
        // Only MY_FAVORITE maps to FAVOURITE; the other three map to CUSTOM_PLAYLIST, although
        // handlePlaylistUiState shows the add controls only for MY_FAVORITE.
        val type = when (viewModel.playlistType.value.id) {
            MenuOptionIndex.MY_FAVORITE -> PlaylistType.FAVOURITE
            MenuOptionIndex.LASTED_ADDED -> PlaylistType.CUSTOM_PLAYLIST
            MenuOptionIndex.RECENT_PLAYED -> PlaylistType.CUSTOM_PLAYLIST
            MenuOptionIndex.MOST_PLAYED -> PlaylistType.CUSTOM_PLAYLIST
        }

        navigateTo(
            R.id.action_playListOptionDetailFragment_to_songSelectFragment,
            bundleOf("PLAYLIST_TO_SONG_SELECT" to type),
        )
    }

    fun showAddToPlaylistBottomSheet(song: Song) {
        AddToPlaylistBottomSheet.newInstance(FragmentArgHolder(this, song, 6)).show(childFragmentManager, "AddToPlaylistBottomSheet")
    }

    /**
     * The sheet returns the entered name, and the activity-scoped view model creates the playlist
     * containing this song.
     */
    fun showCreatePlaylistBottomSheet(song: Song) {
        CreatePlaylistBottomSheet.newInstanceWithDefaults(getString(R.string.create_new_playlist)) { name ->
                mainContainerViewModel.createPlayList(name, song)
            }.show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    private fun showPopupPlaylistMenu() {
        // Wrapping the context applies the PlaylistDetailPopupMenu style to the popup, which is
        // anchored at the end of the option icon.
        val wrapper = ContextThemeWrapper(requireContext(), R.style.PlaylistDetailPopupMenu)
        val popup = PopupMenu(wrapper, binding.imvOption, Gravity.END)
        popup.menuInflater.inflate(R.menu.playlist_option_detail_menu, popup.menu)

        // The menu has a single action, and its label names the playlist type being cleared.
        val item = popup.menu.findItem(R.id.action)
        item.title = getString(
            when (viewModel.playlistType.value.id) {
                MenuOptionIndex.MY_FAVORITE -> R.string.clear_my_favourite
                MenuOptionIndex.RECENT_PLAYED -> R.string.clear_recently
                MenuOptionIndex.MOST_PLAYED -> R.string.clear_most_played
                MenuOptionIndex.LASTED_ADDED -> R.string.clear_last_added
            })

        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem?.itemId) {
                R.id.action -> {
                    viewModel.clearPlaylist()
                }
            }
            // Returning false reports the click as not consumed, even after clearPlaylist has run.
            false
        }

        // Hiển thị PopupMenu
        popup.show()
    }

    private fun showSongBottomSheet(song: Song) {
        // The song is stored as the current selection in the shared view model before the sheet
        // opens, so it is already set when any action from the sheet runs.
        mainContainerViewModel.selectSong(song)
        SongOptionPlaylistBottomSheet.newInstance(
            SongPlaylistEntry(this, song, 1),
            true,
            true
        ).show(childFragmentManager, "SongOptionPlaylistBottomSheet")
    }

    fun showSongDeleteBottomSheet(song: Song) {
        val title = getString(R.string.delete_song)
        val content = getString(
            R.string.content_delete_song,
            song.title
        )
        // Nothing is deleted until the user confirms in the sheet; the confirmation calls
        // confirmDeleteSongs.
        ConfirmDeleteBottomSheet.newInstance(
            title = title, content = content, onDeleteConfirmed = ::confirmDeleteSongs
        ).show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    fun confirmDeleteSongs() {
        // The view model calls back with an IntentSender when the system must ask the user to
        // approve the deletion; the result then arrives in deleteLauncher.
        mainContainerViewModel.deleteSongFromDevice {
            onDeleteIntentSender(it)
        }
    }

    fun onDeleteIntentSender(sender: IntentSender) {
        // Wraps the sender in an IntentSenderRequest because StartIntentSenderForResult only
        // accepts that type.
        deleteLauncher.launch(
            IntentSenderRequest.Builder(sender).build()
        )
    }

    fun onAddSongButtonClick(view: View) {
        navigationToSongSelect()
    }

    fun onAddSongIconClick(view: View) {
        navigationToSongSelect()
    }

    fun onShuffleClick(view: View) {
        viewModel.shuffleSongPlay()
    }

    fun onPlayAllClick(view: View) {
        viewModel.playAllSong()
    }

    fun onSearchClick(view: View) {
        navigationToSongSearch()
    }

    fun onOptionClick(view: View) {
        showPopupPlaylistMenu()
    }

    /**
     * A new sheet is created on each call; its edit action opens the song edit screen for this
     * song through navigationToDetailSong.
     */
    fun showSongDetailBottomSheet(song: Song) {
        val sheet = SongDetailBottomSheet()
        sheet.onEditClick = {
            navigationToDetailSong(song)
        }
        sheet.show(childFragmentManager, "SongDetailBottomSheet")
    }

}
