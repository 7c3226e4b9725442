/*
 * Shows one user playlist by collecting the fragment view model's playlist-with-songs stream and
 * rendering the song list, title, song count and empty state from each emission. Song rows either
 * start playback through that view model or open an options sheet. Header buttons can shuffle,
 * play everything, open song selection or search, or open a popup menu. Deleting a song from the
 * device goes through the activity-scoped view model, which returns an IntentSender. That sender
 * is launched for a result, and only RESULT_OK triggers removal of the database rows.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.FragmentMyPlaylistDetailBinding
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.playlist.songoption.SongOptionPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.PlaylistType
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import click.setOnClick
import app.album.support.FragmentArgHolder
import dagger.hilt.android.AndroidEntryPoint
import model.PlayListWithSongs
import app.playlist2.MyPlayListDetailFragmentBase
import app.playlist2.SongPlaylistEntry
import recycler.setupRecyclerView
import app.songlist.SongAdapter
import transform.Blur
import kotlin.math.abs

@AndroidEntryPoint
class MyPlayListDetailFragment : MyPlayListDetailFragmentBase<FragmentMyPlaylistDetailBinding>(
    FragmentMyPlaylistDetailBinding::inflate
) {

    /**
     * Scoped to this fragment; it owns the playlist id, the playlist stream and the playback
     * actions.
     */
    val viewModel: MyPlaylistDetailViewModel by viewModels()

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity;
     * it holds song selection, playlist creation and device deletion.
     */
    val mainContainerViewModel: MainContainerViewModel by activityViewModels()

    override fun onBackPressed() {
        popBackStack()
    }

    override fun bindViewModel() {
        // Each emitted PlayListWithSongs goes straight to handleMyPlaylist, so the screen is
        // redrawn from the latest playlist state.
        launchAndRepeatWithViewLifecycle(
            {
                viewModel.playlistWithSongs.collect { handleMyPlaylist(it) }
            }
        )
    }

    /**
     * Visibility is written only when it differs from the current value. An empty list shows
     * clEmpty and hides llNotEmpty and imvOption. With three songs the reverse happens, and the
     * count text is formatted with 3.
     */
    fun handleMyPlaylist(playlistWithSongs: PlayListWithSongs) = binding.apply {
        songAdapter.submitList(playlistWithSongs.songs)
        playlistWithSongs.songs.let { songs ->
            if (songs.isEmpty()) {
                if (clEmpty.visibility != View.VISIBLE) clEmpty.visibility = View.VISIBLE
            } else if (clEmpty.visibility != View.GONE) {
                clEmpty.visibility = View.GONE
            }
            tvPlaylist.text = playlistWithSongs.playlist.playlistName
            // The count_songs resource is used as a format pattern and filled with the song count.
            tvCountSong.text = getString(R.string.count_songs).format(songs.size)
            if (songs.isNotEmpty()) {
                if (llNotEmpty.visibility != View.VISIBLE) llNotEmpty.visibility = View.VISIBLE
            } else if (llNotEmpty.visibility != View.GONE) {
                llNotEmpty.visibility = View.GONE
            }
            collapsingAppBarLayout.title = playlistWithSongs.playlist.playlistName
            if (songs.isNotEmpty()) {
                if (imvOption.visibility != View.VISIBLE) imvOption.visibility = View.VISIBLE
            } else if (imvOption.visibility != View.GONE) {
                imvOption.visibility = View.GONE
            }
        }
    }

    /**
     * Created on first access without locking, so it must only be touched from the main thread; it
     * lives as long as the fragment, not the view.
     */
    private val songAdapter by lazy(LazyThreadSafetyMode.NONE) { createSongAdapter() }

    fun createSongAdapter() = SongAdapter(
        viewModel::playSongs,
        ::showSongBottomSheet,
    )

    override fun setupViews() {
        with(binding) {
            // Fades the header content out as the app bar collapses
            appBarLayout.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { layout, offset ->
                    val maxOffset = (layout.totalScrollRange - toolbar.height).toFloat()
                    // The header fades in step with the collapse. With totalScrollRange 600 and
                    // toolbar height 100, maxOffset is 500: offset 0 gives alpha 1, offset -250
                    // gives 0.5 and offset -500 gives 0.
                    val alpha = (maxOffset - abs(offset)) / maxOffset
                    tvPlaylist.alpha = alpha
                    imvPlaylistType.alpha = alpha
                    imvBgAlbum.alpha = alpha
                }
            )
            // The header background is the placeholder drawable loaded at its original size and
            // blurred.
            Glide.with(imvBgAlbum.context)
                .load(R.drawable.ic_placeholder_my_playlist)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .apply(RequestOptions().transform(Blur(6)))
                .into(imvBgAlbum)
            rcvPlaylistDetail.setupRecyclerView(
                songAdapter,
                false,
                true,
                30
            )
            toolbar.setNavigationOnClickListener { popBackStack() }

            btnAddSong.setOnClick(::onAddSongButtonClick)

            imvAddSong.setOnClick(::onAddSongImageClick)

            csShuffle.setOnClick(::onShuffleClick)

            csPlay.setOnClick(::playAllSongClick)

            imvSearch.setOnClick(::onSearchClick)

            imvOption.setOnClick(::onOptionsClick)
        }
    }

    private fun showPopupPlaylistMenu() {
        val wrapper = ContextThemeWrapper(
            requireContext(),
            R.style.PlaylistDetailPopupMenu
        )
        PopupMenu(wrapper, binding.imvOption, Gravity.END).apply {
            menuInflater.inflate(R.menu.playlist_detail_menu, menu)
            // Only the deletePlaylist item triggers an action, calling removeManySongFromPlaylist;
            // every other item is ignored.
            setOnMenuItemClickListener { item ->
                if (item?.itemId == R.id.deletePlaylist)
                    viewModel.removeManySongFromPlaylist()
                false
            }
            show()
        }
    }

    private fun navigationToSongSearch() =
        navigateTo(R.id.action_homeFragment_to_songSearchFragment)

    /**
     * Passes the custom-playlist type and the current playlist id so the selection screen knows
     * which playlist receives the chosen songs.
     */
    private fun navigationToSongSelect() = navigateTo(
        R.id.action_playListOptionDetailFragment_to_songSelectFragment, bundleOf(
            "PLAYLIST_TO_SONG_SELECT" to PlaylistType.CUSTOM_PLAYLIST,
            "PLAYLIST_ID_FROM_PLAYLIST_TO_SONG_SELECT" to viewModel.playlistId.value
        )
    )

    fun navigationToDetailSong(song: Song) {
        val bundle = bundleOf("SONG_TO_SONG_DETAIL" to song)
        navigateTo(R.id.action_homeFragment_to_songEditFragment, bundle)
    }

    private fun showSongBottomSheet(song: Song) {
        // The song is recorded on the shared view model before the options sheet opens with this
        // fragment as its host.
        mainContainerViewModel.selectSong(song)
        SongOptionPlaylistBottomSheet.newInstance(
            SongPlaylistEntry(this, song, 0),
            true,
            true,
        ).show(childFragmentManager, SongOptionPlaylistBottomSheet::class.java.simpleName)
    }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reached only after the user approves the system delete request; a cancelled
                // request leaves the database untouched.
                mainContainerViewModel.deleteSongsFromDatabase()
            }
        }

    fun showAddToPlaylistBottomSheet(song: Song) {
        AddToPlaylistBottomSheet.newInstance(
            FragmentArgHolder(this, song, 5)
        ).show(childFragmentManager, AddToPlaylistBottomSheet::class.java.simpleName)
    }

    fun showCreatePlaylistBottomSheet(song: Song) {
        // The name the user enters is passed together with the song, so the new playlist is
        // created with that song in it.
        CreatePlaylistBottomSheet.newInstanceWithDefaults(getString(R.string.create_new_playlist)) {
            mainContainerViewModel.createPlayList(it, song)
        }.show(childFragmentManager, CreatePlaylistBottomSheet::class.java.simpleName)
    }

    fun showSongDeleteBottomSheet(song: Song) {
        // On confirmation the sheet calls onDeleteSongFromDevice, which starts the device-deletion
        // flow.
        val bottomSheet = ConfirmDeleteBottomSheet.newInstance(
            getString(R.string.delete_song),
            getString(R.string.content_delete_song, song.title),
            ::onDeleteSongFromDevice
        )
        bottomSheet.show(childFragmentManager, ConfirmDeleteBottomSheet::class.java.simpleName)
    }

    fun onDeleteSongFromDevice() {
        // The shared view model supplies an IntentSender when the system must ask the user, and
        // that sender is handed to the result launcher.
        mainContainerViewModel.deleteSongFromDevice {
            onDeleteIntentSender(it)
        }
    }

    fun onDeleteIntentSender(sender: IntentSender) {
        // The sender is wrapped in an IntentSenderRequest so the outcome returns through
        // deleteLauncher.
        deleteLauncher.launch(IntentSenderRequest.Builder(sender).build())
    }

    /**
     * This button and the add-song image both open the same song-selection screen.
     */
    fun onAddSongButtonClick(view: View) {
        navigationToSongSelect()
    }

    fun onAddSongImageClick(view: View) {
        navigationToSongSelect()
    }

    /**
     * Shuffle and play-all only delegate to the fragment view model, which has the playlist's
     * songs.
     */
    fun onShuffleClick(view: View) {
        viewModel.shuffleSongPlay()
    }

    fun playAllSongClick(view: View) {
        viewModel.playAllSong()
    }

    fun onSearchClick(view: View) {
        navigationToSongSearch()
    }

    fun onOptionsClick(view: View) {
        showPopupPlaylistMenu()
    }

    fun showSongDetailBottomSheet(song: Song) {
        SongDetailBottomSheet().apply {
            // The detail sheet's edit action opens the song edit screen for this song.
            this.onEditClick = { navigationToDetailSong(song) }
        }.show(childFragmentManager, SongDetailBottomSheet::class.java.simpleName)
    }

}
