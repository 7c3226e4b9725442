/*
 * Shows the artists with their song and album counts, and routes each artist action to navigation,
 * bottom sheets or the view model. bindViewModel collects the artist list into the adapter and
 * header, and collects view-model events to show a toast with a check icon. Tapping an artist
 * opens its detail screen with the artist in the arguments. The adapter's second callback opens an
 * options sheet built with this fragment. The add-to-playlist sheet can lead to the
 * create-playlist sheet, which sends the new name and the artist name to the view model.
 */
package com.music.mp3.audio.musicplayer.presentation.artist

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.artist.ArtistAdapter
import app.artist.ArtistEvent
import app.artist.ArtistFragmentBase
import app.artist.ArtistOptionAdapter
import app.artist.UpdateActionSuccess
import ads.util.setupRecyclerView
import com.music.mp3.audio.musicplayer.databinding.FragmentArtistBinding
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount
import com.dortalor.global.ui.launchCollectors
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastMessage

@AndroidEntryPoint
class ArtistFragment :
    ArtistFragmentBase(FragmentArtistBinding::inflate) {
    val viewModel: ArtistViewModel by viewModels()


    /**
     * Built once, on first use; the first callback handles a row click and the second opens the
     * artist sheet.
     */
    private val artistCountAdapter: ArtistAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ArtistAdapter(
            ::onClickArtists,
            ::showArtistBottomSheet
        )
    }

    fun handleArtistCounts(list: List<ArtistWithSongAndAlbumCount>) {
        artistCountAdapter.submitList(list)
        binding.tvCountArtist.text = getString(R.string.count_artist, list.size)
        // The empty view and the count header are never shown together: an empty list shows
        // clEmpty and hides the count, while 3 artists show the count text and hide clEmpty.
        binding.clEmpty.isVisible = list.isEmpty()
        binding.tvCountArtist.isVisible = list.isNotEmpty()
    }

    fun handleEventArtist(event: ArtistEvent) {
        when (event) {
            is UpdateActionSuccess -> {
                val toast = ToastMessage(requireActivity())
                val host = requireActivity()
                // Only a positive count is formatted into the message; for a count of 0 the
                // resource is read without arguments.
                val msg =
                    if (event.count > 0) getString(event.messageResId, event.count)
                    else getString(event.messageResId)
                toast.makeIcon(host, msg, R.drawable.ic_check).show()
            }
        }
    }

    private fun onClickArtists(artistCount: ArtistWithSongAndAlbumCount) {
        navigateTo(
            R.id.action_mainContainerFragment_to_artistDetailFragment,
            bundleOf("ARTIST_TO_DETAIL_ARTIST" to artistCount)
        )
    }

    fun showAddToPlaylistBottomSheet(artistCount: ArtistWithSongAndAlbumCount) {
        // The callback opens the create-playlist sheet for this artist's name.
        val bottomSheet = AddToPlaylistArtistBottomSheet.newInstance(artistCount) {
            showCreatePlaylistBottomSheet(artistCount.name)
        }
        bottomSheet.show(childFragmentManager, "AddToPlaylistArtistBottomSheet")
    }

    private fun showArtistBottomSheet(artistCount: ArtistWithSongAndAlbumCount) {
        val bottomSheet = ArtistBottomSheet.newInstance(artistCount,
            ArtistOptionAdapter(this@ArtistFragment)
        )
        bottomSheet.show(childFragmentManager, "ArtistBottomSheet")
    }

    private fun showCreatePlaylistBottomSheet(artistName: String) {
        val bottomSheet = CreatePlaylistBottomSheet.newInstanceWithDefaults(
            getString(R.string.create_new_playlist)
        ) { namePlaylist ->
            viewModel.createPlayList(artistName, namePlaylist)
        }
        bottomSheet.show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    override fun bindViewModel() {
        // Each block collects one view-model flow and hands every emitted value to its matching
        // handler.
        launchCollectors(
            { viewModel.allArtistSongCountAndAlbumCounts.collect { handleArtistCounts(it) } },
            { viewModel.getEventFlow().collect { handleEventArtist(it) } },
        )
    }

    override fun setupViews() {
        binding.rcvArtist.setupRecyclerView(artistCountAdapter)
    }

    companion object {
        fun newInstance(): ArtistFragment {
            return ArtistFragment()
        }
    }
}
