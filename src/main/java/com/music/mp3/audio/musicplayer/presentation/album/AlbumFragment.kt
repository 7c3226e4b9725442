/*
 * Displays the album list and reacts to album actions. bindViewModel collects the view model's
 * album list into handleAlbumState and its one-off events into handleEventAlbum. The adapter's
 * item click navigates to the album detail screen, and its option click opens an AlbumBottomSheet.
 * The add-to-playlist path chains two sheets: choosing a new playlist opens a name prompt whose
 * result goes to AlbumViewModel.createPlayList.
 */
package com.music.mp3.audio.musicplayer.presentation.album

import app.album.support.AlbumAdapter
import app.album.support.UpdateActionResult
import app.album.support.AlbumSongActionHandler
import app.album.support.UpdateActionSuccess
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dortalor.global.domain.model.Album
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.music.mp3.audio.musicplayer.R
import app.album.support.HiltAlbumFragment
import binding.FragmentAlbumBinding
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import extensions.setupRecyclerView
import toast.ToastMessage
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class AlbumFragment : HiltAlbumFragment<FragmentAlbumBinding>(FragmentAlbumBinding::inflate) {
    /**
     * NONE skips locking, so the adapter must first be accessed from a single thread.
     */
    private val albumAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AlbumAdapter(this::navigationToDetailAlbum, this::navigationToAlbumOption)
    }
    val albumViewModel: AlbumViewModel by viewModels()

    override fun setupViews() {
        binding.rcvAlbum.setupRecyclerView(adapter = albumAdapter)
    }

    /**
     * For example, with three albums the counter is formatted with 3 and the empty view is hidden;
     * with an empty list only the empty view shows.
     */
    fun handleAlbumState(listAlbum: List<Album>) {
        albumAdapter.submitList(listAlbum)
        binding.tvCountAlbum.text = getString(R.string.count_albums, listAlbum.size)
        binding.clEmpty.isVisible =
            listAlbum.isEmpty()
        binding.tvCountAlbum.isVisible =
            listAlbum.isNotEmpty()
    }

    fun handleEventAlbum(albumEvent: UpdateActionResult) {
        // Only UpdateActionSuccess produces feedback, a toast built from its message resource and
        // count; any other result is ignored.
        when (albumEvent) {
            is UpdateActionSuccess -> {
                ToastMessage(requireActivity()).make(
                    requireActivity(),
                    getString(albumEvent.messageResId, albumEvent.count),
                    R.drawable.ic_check
                ).show()
            }

            else -> {}
        }
    }

    private fun navigationToAlbumOption(album: Album) {
        // The handler is given this fragment, so the sheet's actions can reach it.
        val albumSongActionHandler =
            AlbumSongActionHandler(
                this
            )
        AlbumBottomSheet.newInstance(
            album,
            albumListener = albumSongActionHandler
        )
            .show(childFragmentManager, "AlbumBottomSheet")
    }

    private fun navigationToDetailAlbum(album: Album) {
        // The detail screen receives only the album name, under this bundle key, so the
        // destination must read the same key.
        navigateTo(
            R.id.action_albumFragment_to_albumDetailFragment, bundleOf(
                "ACTION_ALBUM_TO_DETAIL_ALBUM" to album.name
            )
        )
    }

    fun showAddToPlaylistBottomSheet(albumName: String) {
        AddToPlaylistAlbumBottomSheet.newInstance(
            albumName = albumName,
            onAddToNewPlaylist = {
                showCreatePlaylistBottomSheet(albumName)
            },
        )
            .show(childFragmentManager, "AddToPlaylistAlbumBottomSheet")
    }

    private fun showCreatePlaylistBottomSheet(albumName: String) {
        // The typed name becomes the new playlist's name, and the album's songs are identified by
        // albumName.
        CreatePlaylistBottomSheet.newInstanceWithDefaults(
            title = getString(R.string.create_new_playlist),
            createNewPlaylist = { name ->
                albumViewModel.createPlayList(albumName, name)
            }
        ).show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    override fun bindViewModel() {
        // Both collectors run together and restart with the view lifecycle.
        launchAndRepeatWithViewLifecycle(
            {
                albumViewModel.allAlbums.collect { it ->
                    handleAlbumState(it)
                }
            },
            {
                albumViewModel.eventFlow.collect { event ->
                    handleEventAlbum(event)
                }
            }
        )
    }

    companion object
}
