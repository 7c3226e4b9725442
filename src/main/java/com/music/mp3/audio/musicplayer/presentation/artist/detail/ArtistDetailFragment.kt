/*
 * Shows one artist's screen: a collapsing header with the artist's name, image and album and song
 * counts, a list of the artist's albums and a list of their songs. bindViewModel collects three
 * flows from the fragment-scoped view model, each through an ArtistDetailCollector tagged 0, 1 or
 * 2, and the public handle methods refresh the header and both adapters. Song option sheets send
 * their actions to the activity-scoped MainContainerViewModel, so the selected song and playlist
 * changes are shared beyond this screen. Deleting a song asks the system for consent through an
 * IntentSender, and database rows are removed only when that request returns RESULT_OK.
 */
package com.music.mp3.audio.musicplayer.presentation.artist.detail

import android.app.Activity
import android.content.IntentSender
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dortalor.global.domain.model.Song
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.dortalor.global.ui.bindState
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.MoreOptionSongBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import app.album.support.FragmentArgHolder
import app.click.setOnSafeClick
import app.imageloader.loadBackground
import app.imageloader.loadImage
import app.logging.AppLog
import app.playlist2.SongPlaylistEntry
import app.recycler.setupWithAdapter
import app.songlist.SongAdapter
import app.ui.artistdetail.ArtistAlbumAdapter
import app.ui.artistdetail.ArtistDetailCollector
import app.ui.artistdetail.HiltArtistDetailFragment
import binding.FragmentArtistDetailBinding
import model.AlbumWithSongs
import model.ArtistWithSongs
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ArtistDetailFragment : HiltArtistDetailFragment<FragmentArtistDetailBinding>(FragmentArtistDetailBinding::inflate) {

    /**
     * Scoped to this fragment, unlike mainContainerViewModel, which is shared with the hosting
     * activity.
     */
    private val viewModel: ArtistDetailViewModel by viewModels()

    /**
     * Built on first use without locking, so it should only be touched from the main thread; a row
     * tap plays the given song list and the option button opens the song sheet.
     */
    private val songAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SongAdapter(
            onItemClick = { songs ->
                viewModel.playSongs(songs)
            },
            onOptionClick = { song ->
                showSongBottomSheet(song)
            })
    }

    private fun showSongBottomSheet(song: Song) {
        // The song is stored in the shared view model before the sheet opens, because later
        // actions such as deleteSongFromDevice take no song argument and act on this selection.
        mainContainerViewModel.selectSong(song)
        MoreOptionSongBottomSheet.createSheet(
            SongPlaylistEntry(this, song, 1)
        )
            .show(childFragmentManager, "MoreOptionSongBottomSheet")
    }

    /**
     * The name typed into the sheet is used to create a new playlist that starts with this song.
     */
    fun showCreatePlaylistBottomSheet(song: Song) {
        val bottomSheet = CreatePlaylistBottomSheet.newInstanceWithDefaults(
            getString(R.string.create_new_playlist),
        ) { playlistName ->
            mainContainerViewModel.createPlayList(
                playlistName,
                song
            )
        }
        bottomSheet.show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    fun showAddToPlaylistBottomSheet(song: Song) {
        val bottomSheet = AddToPlaylistBottomSheet.newInstance(
            FragmentArgHolder(this, song, 1),
        )
        bottomSheet.show(childFragmentManager, "AddToPlaylistBottomSheet")
    }

    /**
     * Confirming does not pass the song: deletion acts on the song last chosen through selectSong,
     * and launchIntentSender lets the view model request the system's consent dialog.
     */
    fun showSongDeleteBottomSheet(song: Song) {
        val confirmDeleteSheet = ConfirmDeleteBottomSheet.newInstance(
            title = getString(R.string.delete_song),
            content = getString(R.string.content_delete_song, song.title),
            onDeleteConfirmed = {
                mainContainerViewModel.deleteSongFromDevice(::launchIntentSender)
            }
        )
        confirmDeleteSheet.show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    fun showSongDetailBottomSheet(song: Song) {
        val bottomSheet = SongDetailBottomSheet()
        bottomSheet.onEditClick = {
            navigationToDetailSong(song)
        }

        bottomSheet.show(childFragmentManager, "SongDetailBottomSheet")
    }

    /**
     * The song goes into the bundle under "SONG_TO_SONG_DETAIL", the key the edit screen must read
     * it from.
     */
    fun navigationToDetailSong(song: Song) {
        navigateTo(
            R.id.action_homeFragment_to_songEditFragment,
            bundleOf("SONG_TO_SONG_DETAIL" to song)
        )
    }

    private val albumArtistAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ArtistAlbumAdapter(onItemClick = { albumWithArtist ->
            navigationAlbumDetail(albumWithArtist)
        })

    }

    /**
     * Only the album name is passed, so an AlbumWithSongs whose album is null sends a null name.
     */
    private fun navigationAlbumDetail(albumWithArtist: AlbumWithSongs) {
        navigateTo(
            R.id.action_artistDetailFragment_to_albumDetailFragment,
            bundleOf("ACTION_ALBUM_TO_DETAIL_ALBUM" to albumWithArtist.album?.name)
        )
    }

    /**
     * Visibility is set only when it differs from the current value; an empty list hides both the
     * album count label and the album list, while the adapter still receives the empty list.
     */
    fun handleAlbumArtist(list: List<AlbumWithSongs>) {
        val tvCountAlbum = binding.tvCountAlbum
        if (list.isNotEmpty()) {
            if (tvCountAlbum.visibility != View.VISIBLE) {
                tvCountAlbum.visibility = View.VISIBLE
            }
        } else if (tvCountAlbum.visibility != View.GONE) {
            tvCountAlbum.visibility = View.GONE
        }
        val rcvArtistAlbum = binding.rcvArtistAlbum
        if (list.isNotEmpty()) {
            if (rcvArtistAlbum.visibility != View.VISIBLE) {
                rcvArtistAlbum.visibility = View.VISIBLE
            }
        } else if (rcvArtistAlbum.visibility != View.GONE) {
            rcvArtistAlbum.visibility = View.GONE
        }
        albumArtistAdapter.submitList(list)
    }

    fun handleSongArtist(artist: ArtistWithSongs?) {
        // A null artist passes null straight to submitList.
        songAdapter.submitList(artist?.songs)
    }

    fun handleUiArtistDetail(artist: ArtistWithSongAndAlbumCount): FragmentArtistDetailBinding = binding.apply {
        tvArtistName.text = artist.name
        collapsingAppBarLayout.title = artist.name
        imvThumb.loadImage(artist.artistUri, R.drawable.ic_artist_thumb)
        imvBgAlbum.loadBackground(artist.artistUri)
        // The album count uses one format for every value, while the song count picks a string by
        // size: 0 or 1 uses song_artist_count and 2 or more uses song_artist_counts.
        tvCountAlbum.text = String.format(getString(R.string.album_artist_count), artist.albumCount)
        val songCount = artist.songCount
        tvCountSong.text = String.format(
            getString(if (songCount > 1) R.string.song_artist_counts else R.string.song_artist_count),
            songCount
        )
    }

    override fun bindViewModel() {
        // The three collectors run together under bindState; each shares this fragment and is told
        // apart only by its index.
        bindState(
            { viewModel.artistNameArgs.collect(ArtistDetailCollector(this@ArtistDetailFragment, 0)) },
            { viewModel.albumSongByArtistName.collect(ArtistDetailCollector(this@ArtistDetailFragment, 1)) },
            { viewModel.allSongByArtistName.collect(ArtistDetailCollector(this@ArtistDetailFragment, 2)) }
        )
    }


    override fun setupViews() {
        // Fade the header thumbnail and title while the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = (appBarLayout.totalScrollRange - binding.toolbar.height).toFloat()
            // The scroll range excludes the toolbar height, e.g. a range of 600 with a 150 toolbar
            // gives 450, so offset 0 gives alpha 1 and offset -225 gives 0.5.
            val fraction = (totalScrollRange - Math.abs(verticalOffset)) / totalScrollRange
            binding.imvThumb.alpha = fraction
            binding.tvArtistName.alpha = fraction
        }
        binding.rcvSongs.setupWithAdapter(songAdapter)

        binding.rcvArtistAlbum.setupWithAdapter(albumArtistAdapter)

        binding.toolbar.setNavigationOnClickListener {
            popBackStack()
        }

        binding.csPlayShuffle.setOnSafeClick {
            shuffleSongPlay()
        }

        binding.csPlayAll.setOnSafeClick {
            playAllSong()
        }
    }

    fun launchIntentSender(intentSender: IntentSender) =
        deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())

    fun shuffleSongPlay() = viewModel.shuffleSongPlay()

    fun playAllSong() = viewModel.playAllSong()

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as registerForActivityResult requires; a cancelled or failed consent leaves the database
     * untouched.
     */
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mainContainerViewModel.deleteSongsFromDatabase()
            }
        }
    val mainContainerViewModel: MainContainerViewModel by activityViewModels()
    /**
     * After the base handling runs, the press is logged and the back stack is popped.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AppLog.custom("ArtistDetailFragment").debug("onBackPressed")
        popBackStack()
    }
}
