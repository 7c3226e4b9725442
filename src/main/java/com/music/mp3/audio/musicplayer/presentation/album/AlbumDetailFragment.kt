/*
 * Displays one album's songs under a collapsing header, drawing on two view models: a
 * screen-scoped one for the album state and playback, and an activity-scoped one for song actions
 * such as selection, playlist creation and deletion. bindViewModel collects the album state, and
 * handleAlbumDetailState pushes each emission into the adapter and the header views. The adapter
 * receives viewModel::playSongs and showSongBottomSheet as its two callbacks, and the option
 * sheets it opens call back into the public show methods here. Deleting from the device may go
 * through a system intent sender, and only an OK result leads to the database delete.
 */
package com.music.mp3.audio.musicplayer.presentation.album

import android.app.Activity
import android.content.IntentSender
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.album.support.HiltAlbumDetailFragment
import app.songlist.SongAdapter
import app.album.support.FragmentArgHolder
import app.playlist2.SongPlaylistEntry
import recycler.setupWithAdapter
import views.onClick
import com.google.android.material.appbar.AppBarLayout
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchOnLifecycle
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.FragmentAlbumDetailBinding
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import model.AlbumWithSongs
import images.loadBackground
import images.loadImage

@AndroidEntryPoint
class AlbumDetailFragment : HiltAlbumDetailFragment<FragmentAlbumDetailBinding>(FragmentAlbumDetailBinding::inflate), MenuProvider {
    private val viewModel: AlbumDetailViewModel by viewModels()
    val mainContainerViewModel: MainContainerViewModel by activityViewModels()
    /**
     * Built on first access, which happens in setupViews; LazyThreadSafetyMode.NONE skips locking,
     * so the first access must not race across threads.
     */
    private val albumDetailAdapter: SongAdapter by lazy(LazyThreadSafetyMode.NONE) { createAlbumDetailAdapter() }
    fun createAlbumDetailAdapter() = SongAdapter(viewModel::playSongs, ::showSongBottomSheet)

    /**
     * Declared as a field initializer so the launcher is registered while the fragment is being
     * constructed, which the Activity Result API requires to happen before the fragment is
     * started.
     */
    private val deleteLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Cancelling or denying the system prompt returns a code other than RESULT_OK, and
            // then the database is left unchanged.
            mainContainerViewModel.deleteSongsFromDatabase()
        }
    }

    override fun bindViewModel() {
        launchOnLifecycle({
            // Each emission replaces the whole list and header, so the screen always shows the
            // latest album state.
            viewModel.albumWithSongs.collect {
                handleAlbumDetailState(it)
            }
        })
    }

    override fun setupViews() {
        (activity as? MainActivity)?.let {
            it.setSupportActionBar(binding.toolbar)
            // Tying the provider to viewLifecycleOwner removes the menu items when the view is
            // destroyed, so re-creating the view does not add them twice.
            it.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.STARTED)
        }
        binding.rcvAlbumDetail.setupWithAdapter(albumDetailAdapter, isBannerEnable = true, isShowBackGround = true)
        // Fade the header content out as the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val totalScrollRange = appBarLayout.totalScrollRange - binding.toolbar.height
                // Example: a range of 500 and a toolbar of 100 leave 400; an offset of 0 gives
                // 1.0, an offset of -200 gives 0.5, and an offset of -400 gives 0.
                val fraction = (totalScrollRange - abs(verticalOffset)).toFloat() / totalScrollRange

                binding.tvAlbumName.alpha = fraction
                binding.tvArtist.alpha = fraction
                binding.imvAlbum.alpha = fraction
            })
        // The toolbar's navigation icon and the system back action both pop the back stack.
        binding.toolbar.setNavigationOnClickListener { popBackStack() }
        binding.csPlay.onClick { playAllSong() }
        binding.csShuffle.onClick { shuffleSongPlay() }
    }

    override fun onBackPressed() {
        popBackStack()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.top_app_bar, menu)
        // The shared top bar menu is reused with its more item hidden, which leaves only search
        // visible.
        menu.findItem(R.id.more).isVisible = false
    }

    /**
     * Returning true marks the item as handled, while unknown ids return false so that other menu
     * providers can handle them.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.search -> {
            navigateTo(R.id.action_homeFragment_to_songSearchFragment)
            true
        }

        R.id.more -> {
            true
        }

        else -> false
    }

    fun handleAlbumDetailState(state: AlbumWithSongs) {
        albumDetailAdapter.submitList(state.songs)
        // The song count comes from the list size, so an album with 12 songs fills the count_songs
        // placeholder with 12.
        binding.tvCountSong.text = String.format(getString(R.string.count_songs), state.songs.size)
        // The album may be null, in which case the name and artist are set to null text and the
        // image falls back to ic_music_banner.
        binding.collapsingAppBarLayout.title = state.album?.name
        binding.tvAlbumName.text = state.album?.name
        binding.tvArtist.text = state.album?.albumArtist
        binding.imvAlbum.loadImage(state.album?.albumArtUri, R.drawable.ic_music_banner)
        binding.imvBgAlbum.loadBackground(state.album?.albumArtUri)
    }

    fun navigationToDetailSong(song: Song) {
        // The receiving screen must read the song under the key SONG_TO_SONG_DETAIL.
        navigateTo(
            R.id.action_homeFragment_to_songEditFragment,
            bundleOf("SONG_TO_SONG_DETAIL" to song)
        )
    }

    fun onDeleteFromDeviceConfirmed() {
        // No song is passed to the delete call, because the target song was already recorded by
        // selectSong. The callback fires when an IntentSender is supplied for the system
        // confirmation.
        mainContainerViewModel.deleteSongFromDevice { sender ->
            launchDeleteRequest(sender)
        }
    }

    fun launchDeleteRequest(sender: IntentSender) {
        deleteLauncher.launch(
            IntentSenderRequest.Builder(sender).build()
        )
    }

    fun showAddToPlaylistBottomSheet(song: Song) {
        // The same song is passed on so a newly created playlist can include it.
        AddToPlaylistBottomSheet.newInstance(FragmentArgHolder(this, song, 0)).show(
            childFragmentManager,
            AddToPlaylistBottomSheet::class.java.simpleName
        )
    }

    fun showCreatePlaylistBottomSheet(song: Song) {
        // The playlist is created with the name the user enters, and this song is added to it.
        CreatePlaylistBottomSheet.newInstanceWithDefaults(
            title = getString(R.string.create_new_playlist),
        ) { name ->
            mainContainerViewModel.createPlayList(name, song)
        }.show(
            childFragmentManager,
            CreatePlaylistBottomSheet::class.java.simpleName
        )
    }

    private fun showSongBottomSheet(song: Song) {
        // The song is recorded in the shared view model before the sheet opens, so that later
        // actions taken from the sheet can find it.
        mainContainerViewModel.selectSong(song)
        MoreOptionSongBottomSheet.createSheet(SongPlaylistEntry(this, song, 0)).show(
            childFragmentManager,
            MoreOptionSongBottomSheet::class.java.simpleName
        )
    }

    fun showSongDeleteBottomSheet(song: Song) {
        // The dialog text inserts the song title, and confirming the dialog starts the device
        // delete flow.
        ConfirmDeleteBottomSheet.newInstance(
            title = getString(R.string.delete_song),
            content = getString(R.string.content_delete_song, song.title),
            onDeleteConfirmed = ::onDeleteFromDeviceConfirmed,
        ).show(
            childFragmentManager,
            ConfirmDeleteBottomSheet::class.java.simpleName
        )
    }

    fun showSongDetailBottomSheet(song: Song) {
        SongDetailBottomSheet().apply {
            // The edit callback is set before show, so tapping edit navigates to the song edit
            // screen with this song.
            onEditClick = {
                navigationToDetailSong(song)
            }
        }.show(
            childFragmentManager,
            SongDetailBottomSheet::class.java.simpleName
        )
    }

    override fun onMenuClosed(menu: Menu) {}

    override fun onPrepareMenu(menu: Menu) {}

    fun playAllSong() {
        viewModel.playAllSong()
    }

    fun shuffleSongPlay() {
        viewModel.shuffleSongPlay()
    }
}
