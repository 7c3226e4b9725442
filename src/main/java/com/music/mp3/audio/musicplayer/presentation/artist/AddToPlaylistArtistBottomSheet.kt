/*
 * A bottom sheet that adds every song of one artist either to the favourites or to a playlist the
 * user picks, or hands off to a caller callback that creates a playlist. onCreate reads the artist
 * from the fragment arguments and passes it to the artist view model. onViewCreated then wires the
 * clicks, caps the sheet height and collects the playlist, favourite and artist-song flows. Each
 * action reads the artist's current songs from the view model, sends them to the activity-scoped
 * view model and dismisses the sheet.
 */
package com.music.mp3.audio.musicplayer.presentation.artist

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.dortalor.global.domain.model.PlaylistWithSongCount
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.collectWhenStarted
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailViewModel
import com.music.mp3.audio.musicplayer.databinding.BottomSheetAddToPlaylistBinding
import app.artist.AddToPlaylistArtistBottomSheetBase
import app.artist.ArtistBottomSheetFactory
import app.songs.sheet.PlaylistCountAdapter
import recycler.setupRecyclerView
import click.setOnClick
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/** Custom bottom sheet for playlist operations */
@AndroidEntryPoint
class AddToPlaylistArtistBottomSheet :
    AddToPlaylistArtistBottomSheetBase(BottomSheetAddToPlaylistBinding::inflate) {

  /**
   * Set by the caller; if it is still null, the create-playlist row only dismisses the sheet.
   */
  var onCreatePlaylist: (() -> Unit)? = null

  /**
   * Shared with the host activity, so songs added here reach the same playlist and favourite data
   * the rest of the screen observes.
   */
  private val viewModel: MainContainerViewModel by activityViewModels()
  private val artistViewModel: ArtistDetailViewModel by viewModels()


  /**
   * With mode NONE the adapter is built on first access without synchronization, so that access
   * has to come from a single thread, here the UI thread.
   */
  private val playlistInBottomSheetAdapter: PlaylistCountAdapter by
      lazy(mode = LazyThreadSafetyMode.NONE) { createPlaylistAdapter() }

  private fun createPlaylistAdapter(): PlaylistCountAdapter {
    return PlaylistCountAdapter { onPlaylistSelected(it) }
  }

  fun handleMyFavouriteState(favourites: List<Song>) {
    with(binding) {
      // Sizes 0 and 1 use count_song and sizes 2 and up use count_songs, so 3 favourites format
      // count_songs with 3.
      val countText =
          if (favourites.size > 1) getString(R.string.count_songs)
          else getString(R.string.count_song)
      this.countText.text = countText.format(favourites.size)
    }
  }

  fun handleMyPlayListState(playlist: List<PlaylistWithSongCount>) {
    // An empty list is not submitted, so the adapter keeps its earlier items while the views below
    // hide the list.
    if (playlist.isNotEmpty()) {
      playlistInBottomSheetAdapter.submitList(playlist)
    }
    with(binding) {
      // Divider
      viewLine.visibility =
          if (playlist.isNotEmpty()) {
            View.VISIBLE
          } else {
            View.GONE
          }
      // RecyclerView
      rcvPlaylist.visibility =
          if (playlist.isNotEmpty()) {
            View.VISIBLE
          } else {
            View.GONE
          }
    }
  }

  private fun onPlaylistSelected(playlist: PlaylistWithSongCount) {
    // If the artist's songs have not loaded yet, an empty list is sent to the playlist.
    val data =
      artistViewModel.allSongByArtistName.value?.songs
      ?: emptyList()
    viewModel.addManySongToPlayList(data, playlist.playlistId)
    dismiss()
  }

  private fun setupHeightView() {

    val bottomSheetDialog = dialog
    val bottomSheet =
        bottomSheetDialog?.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet)
    // Throws a NullPointerException if there is no dialog or it has no design_bottom_sheet frame,
    // so this must run after the dialog is created.
    val behavior = BottomSheetBehavior.from(bottomSheet!!)

    val displayMetrics: DisplayMetrics = resources.displayMetrics
    val height = displayMetrics.heightPixels
    // Caps the sheet at three quarters of the screen height; for example, 2400 px gives 1800 px.
    val maxHeight = height * 3 / 4

    behavior.maxHeight = maxHeight
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  private fun setupViews() {
    with(binding) {
      // RecyclerView
      rcvPlaylist.setupRecyclerView(playlistInBottomSheetAdapter)

      // My Favourite Layout
      llMyFavourite.setOnClick { onFavouriteClick(it) }

      // Create Playlist Layout
      llCreatePlaylist.setOnClick { onCreatePlaylistClick(it) }

      // Close Image
      imvClose.setOnClick { onCloseClick(it) }
    }
  }

  private fun onFavouriteClick(view: View) {
    val data =
      (artistViewModel.allSongByArtistName.value?.songs
        ?: emptyList())
    viewModel.addManySongToFavorite(data)
    dismiss()
  }

  private fun onCreatePlaylistClick(view: View) {
    onCreatePlaylist?.invoke()
    dismiss()
  }

  private fun onCloseClick(view: View) {
    dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    setupHeightView()

    // The artist collector ignores each value, because the click handlers read
    // allSongByArtistName.value directly.
    collectWhenStarted(
        { viewModel.myPlayListSongCounts.collect { handleMyPlayListState(it) } },
        { viewModel.allSongFavorite.collect { handleMyFavouriteState(it) } },
      { artistViewModel.allSongByArtistName.collect {  } },
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

    val address =
        this.arguments?.let {
          // Only API levels above TIRAMISU use the typed overload; TIRAMISU and below use the
          // reified form.
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            it.getParcelable(ARTIST_NAME_ARGS, ArtistWithSongAndAlbumCount::class.java)
          } else {
            it.getParcelable<ArtistWithSongAndAlbumCount>(ARTIST_NAME_ARGS)
          }
        }
    if (address != null) {
      artistViewModel.setArtistName(address)
    }
  }

  companion object {
    private const val ARTIST_NAME_ARGS = "ARTIST_NAME_ARGS"

    fun newInstance(artist: ArtistWithSongAndAlbumCount, onCreatePlaylist: () -> Unit) =
      ArtistBottomSheetFactory.newInstance(artist, onCreatePlaylist)
  }
}
