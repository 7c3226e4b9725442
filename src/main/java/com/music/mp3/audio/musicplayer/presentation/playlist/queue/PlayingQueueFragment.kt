/*
 * Shows the player's current queue as a swappable song list with repeat and shuffle buttons, a
 * toolbar popup for clearing the queue, and per-song option sheets. setupViews wires the toolbar,
 * list and touch helper first; bindViewModel then collects four flows on the view lifecycle: queue
 * state and toast events from the fragment-scoped PlayingQueueViewModel, the current song index,
 * and mini-player clicks from the activity-shared MainContainerViewModel. Each state redraws the
 * list, counter or icons, while an empty-queue state or an expanded-player click leaves the
 * screen. Deleting a song goes through a system intent sender, and only an OK result cleans the
 * database.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.queue

import android.app.Activity
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchOnViewLifecycle
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.player.RepeatMode
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.playlist.songoption.SongOptionPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import binding.FragmentPlayingQueueBinding
import control.OpenPlayerControl
import control.ScrollToPlayingControl
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnSafeClickListener
import app.player.DefaultMiniPlayer
import app.player.ExpandedPlayer
import app.player.MiniPlayerUiState
import app.player.iconRes
import app.playlist.queue.HiltPlayingQueueFragment
import app.playlist.queue.InitialState
import app.playlist.queue.PlayingQueueEmptyState
import app.playlist.queue.PlayingQueueSpanSizeLookup
import app.playlist.queue.PlayingQueueState
import app.playlist.queue.PlayingSongNumberState
import app.playlist.queue.RepeatShuffleState
import app.playlist.queue.SongsLoadedState
import app.playlist2.SongPlaylistEntry
import app.songlist.SwapAdapter
import app.album.support.FragmentArgHolder
import toast.ToastMessage
import util.setupRecyclerView

@AndroidEntryPoint
class PlayingQueueFragment :
    HiltPlayingQueueFragment<FragmentPlayingQueueBinding>(FragmentPlayingQueueBinding::inflate),
    MenuProvider {

    /**
     * Fragment-scoped, so queue state lives and dies with this screen, while
     * mainContainerViewModel is shared with the activity and carries mini-player and
     * player-control signals to other screens.
     */
    val playingQueueViewModel: PlayingQueueViewModel by viewModels()

    val mainContainerViewModel: MainContainerViewModel by activityViewModels()

    /**
     * Unsynchronized lazy init, which holds because it is only touched from main-thread code such
     * as setupViews and the state handlers; a row click changes the playing song and the option
     * button opens the song sheet.
     */
    private val songSwapAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SwapAdapter(
            onItemClick = ::setPlayingSong,
            onOptionClick = ::showSongBottomSheet
        )
    }

    /**
     * Built at construction with a callback that holds this fragment, but it only acts once
     * setupViews attaches it to rcvSongs.
     */
    private val itemTouchHelper =
        ItemTouchHelper(
            PlayingQueueSpanSizeLookup(
                this
            )
        )

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the result API requires. A cancelled or failed system
     * prompt leaves the database untouched.
     */
    private val deleteLauncher =
        registerForActivityResult(
            StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mainContainerViewModel.deleteSongsFromDatabase()
            }
        }

    override fun setupViews() {
        binding.run {
            (activity as? MainActivity)?.run {
                setSupportActionBar(toolbar)
                addMenuProvider(
                    this@PlayingQueueFragment,
                    viewLifecycleOwner,
                    Lifecycle.State.STARTED
                )
            }

            toolbar.setNavigationOnClickListener { closePlayingQueueByBackPress() }
            rcvSongs.setupRecyclerView(
                adapter = songSwapAdapter,
                isGrid = false,
                splitSongIntoTwoColumns = true
            )
            imvRepeat.setOnSafeClickListener { playingQueueViewModel.changeToNextRepeatMode() }
            imvShuffle.setOnSafeClickListener { playingQueueViewModel.toggleShuffleMode() }
            // Attached after the adapter is set so the helper works on the same list the queue is
            // rendered into.
            itemTouchHelper.attachToRecyclerView(rcvSongs)
        }
    }

    override fun bindViewModel() {
        // Index updates scroll the list on their own, separately from the scroll that follows a
        // new song list.
        launchOnViewLifecycle(
            { playingQueueViewModel.getUiState().collect { handleSongUiState(it) } },
            { playingQueueViewModel.getEventFlow().collect { showToast(it) } },
            { playingQueueViewModel.getCurrentSongIndex().collect(::scrollToPosition) },
            {
                mainContainerViewModel.miniPlayerViewClick.collect(::handleMiniPlayerEvent)
            }
        )
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.playing_queue_app_bar, menu)
        menu.findItem(R.id.more).isVisible = true
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    /**
     * Every selected app-bar item opens the popup and is reported as handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = true.also { showPopupPlaylistMenu() }

    override fun onMenuClosed(menu: Menu) = Unit

    override fun onBackPressed() = closePlayingQueueByBackPress()

    private fun closePlayingQueueByBackPress() {
        // A missing arguments bundle counts as not opened from the player.
        val isOnPlayerScreen =
            arguments?.getBoolean("IS_OPEN_FROM_PLAYER_SCREEN_ARGS") ?: false
        // The fragment is popped first, then either the full player is reopened or the mini player
        // is reset to its default state.
        popBackStack()
        if (isOnPlayerScreen) {
            mainContainerViewModel.sendActionPlayerControl(OpenPlayerControl)
        } else {
            mainContainerViewModel.sendMiniPlayerUiState(DefaultMiniPlayer.INSTANCE)
        }
    }

    fun handleSongUiState(playingQueueState: PlayingQueueState) {
        binding.run {
            when (playingQueueState) {
                // The initial state draws nothing, leaving the list and counter as they are.
                InitialState.INSTANCE -> Unit
                is SongsLoadedState -> {
                    val playingPosition = playingQueueState.index
                    val songs = playingQueueState.songs
                    if (songs.isEmpty()) {
                        // Visibility is only written when it differs, so repeated loads don't
                        // touch the view needlessly.
                        if (clEmpty.visibility != View.VISIBLE) clEmpty.visibility = View.VISIBLE
                    } else if (clEmpty.visibility != View.GONE) {
                        clEmpty.visibility = View.GONE
                    }
                    // Scroll to the playing song once the new list has been applied
                    songSwapAdapter.adapterData.submitList(songs) {
                        // A null index means no playing song, so there is neither a scroll nor a
                        // scroll-to-playing signal; the signal is sent right after the scroll is
                        // posted.
                        if (playingPosition != null) {
                            scrollToPosition(playingPosition)
                            mainContainerViewModel.sendActionPlayerControl(ScrollToPlayingControl)
                        }
                    }
                    // The counter is updated at once, without waiting for the list diff; for
                    // example index 3 in a 10-song list formats the counter string with 3 and 10.
                    if (playingPosition != null) {
                        updateSongNumberUi(playingPosition, songs.size)
                    }
                }

                is PlayingSongNumberState -> {
                    updateSongNumberUi(
                        numericalOrder = playingQueueState.playingSongNumericalOrder,
                        numberOfSongs = playingQueueState.numberOfSongs
                    )
                }

                is RepeatShuffleState -> {
                    handleShuffleUiState(playingQueueState.isShuffled)
                    handleRepeatModeUiState(playingQueueState.repeatMode)
                }

                // An emptied queue resets the mini player and leaves this screen instead of
                // showing an empty list.
                PlayingQueueEmptyState.INSTANCE -> {
                    mainContainerViewModel.sendMiniPlayerUiState(DefaultMiniPlayer.INSTANCE)
                    popBackStack()
                }
            }
        }
    }

    private fun updateSongNumberUi(numericalOrder: Int, numberOfSongs: Int) {
        binding.run {
            tvPlaylistCount.text =
                getString(
                    R.string.title_lyric_numerical_order,
                    numericalOrder,
                    numberOfSongs
                )
        }
    }

    private fun handleRepeatModeUiState(repeatMode: RepeatMode) {
        // The icon comes from the repeat mode's own resource, so each mode picks its drawable.
        binding.imvRepeat.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                repeatMode.iconRes
            )
        )
    }

    private fun handleShuffleUiState(shuffleEnabled: Boolean) {
        binding.run {
            // The disabled drawable marks shuffle as off; both buttons are redrawn together on
            // each RepeatShuffleState.
            imvShuffle.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (shuffleEnabled) R.drawable.ic_player_shuffle else R.drawable.ic_player_shuffle_disable
                )
            )
        }
    }

    private fun handleMiniPlayerEvent(miniPlayerUiState: MiniPlayerUiState) {
        // Only the expanded-player click closes the queue; other mini-player states are ignored
        // here.
        if (miniPlayerUiState == ExpandedPlayer.INSTANCE) popBackStack()
    }

    private fun showPopupPlaylistMenu() {
        val popupContext = ContextThemeWrapper(requireContext(), R.style.PlaylistDetailPopupMenu)
        // Anchored on the toolbar's "more" view; the non-null assertion throws if that view is not
        // in the toolbar.
        PopupMenu(
            popupContext,
            binding.toolbar.findViewById<View>(R.id.more)!!,
            Gravity.END
        )
            .apply {
                menuInflater.inflate(R.menu.playing_queue_menu, menu)
                // Only the clear item acts, and false is returned so the click is not marked
                // consumed.
                setOnMenuItemClickListener { menuItem ->
                    if (menuItem?.itemId == R.id.clearPlayingQueue) clearPlayingQueue()
                    false
                }
            }
            .show()
    }

    private fun clearPlayingQueue() {
        playingQueueViewModel.clearPlayingQueue()
    }

    private fun scrollToPosition(position: Int) {
        binding.run {
            // Posted so the scroll runs after pending layout, letting a freshly submitted list
            // reach the target position.
            rcvSongs.post { rcvSongs.smoothScrollToPosition(position) }
        }
    }

    fun navigateToDetailSong(song: Song) {
        navigateTo(
            R.id.action_homeFragment_to_songEditFragment,
            bundleOf(
                "SONG_TO_SONG_DETAIL" to song
            )
        )
    }

    private fun setPlayingSong(song: Song) {
        playingQueueViewModel.setPlayingSong(song)
    }

    fun showSongBottomSheet(song: Song) {
        // The song is selected in the shared view model before the sheet opens, so the sheet's
        // actions can act on it.
        mainContainerViewModel.selectSong(song)
        SongOptionPlaylistBottomSheet.newInstance(
            SongPlaylistEntry(this, song, 2),
            false,
            false
        )
            .show(childFragmentManager, "SongOptionPlaylistBottomSheet")
    }

    fun showSongDetailBottomSheet(song: Song) {
        // The edit action in the detail sheet leads to the song edit screen with this song as
        // argument.
        SongDetailBottomSheet().apply { onEditClick = { navigateToDetailSong(song) } }.show(
            childFragmentManager,
            "SongDetailBottomSheet"
        )
    }

    fun showAddToPlaylistBottomSheet(song: Song) {
        AddToPlaylistBottomSheet.newInstance(FragmentArgHolder(this, song, 7)).show(
            childFragmentManager,
            "AddToPlaylistBottomSheet"
        )
    }

    fun showCreatePlaylistBottomSheet(song: Song) {
        // The typed name and this song go together to the shared view model, which creates the
        // playlist.
        CreatePlaylistBottomSheet.newInstanceWithDefaults(getString(R.string.create_new_playlist)) { playlistName ->
            mainContainerViewModel.createPlayList(playlistName, song)
        }.show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    fun showSongDeleteBottomSheet(song: Song) {
        ConfirmDeleteBottomSheet.newInstance(
            title = getString(R.string.delete_song),
            content = getString(R.string.content_delete_song, song.title)
        ) {
            // After confirmation the shared view model hands back an intent sender, which
            // deleteLauncher launches; the database cleanup waits for that system prompt's result.
            mainContainerViewModel.deleteSongFromDevice { intentSender ->
                deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
        }.show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    fun showToast(stringResId: Int?) {
        // A null resource id shows nothing; the activity serves as context for both the toast and
        // the string.
        stringResId?.let {
            ToastMessage(requireActivity()).makeText(requireActivity(), getString(it), null).show()
        }
    }
}
