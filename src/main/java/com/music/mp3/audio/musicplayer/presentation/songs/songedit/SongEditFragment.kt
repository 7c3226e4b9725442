/*
 * Lets the user edit a song's title, album, artist and genre. Text watchers push every keystroke
 * into SongEditViewModel. bindViewModel collects two flows: initSong fills the fields and
 * thumbnail, and uiState shows or hides Done. Done copies initSong with the edited values and, if
 * none is empty, saves it through the activity-scoped MainContainerViewModel, popping back in its
 * callback.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songedit

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.songedit.SongDetailUiState
import app.songedit.SongEditTextWatcher
import app.songedit.ViewBindingFragment
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchInLifecycle
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import binding.FragmentSongEditBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnClickAction
import imageloader.loadImage

@AndroidEntryPoint
class SongEditFragment : ViewBindingFragment<FragmentSongEditBinding>(FragmentSongEditBinding::inflate) {

    val viewModel: SongEditViewModel by viewModels()
    /**
     * Activity-scoped, so the save goes through the view model shared with the host activity
     * rather than this screen's own.
     */
    private val mainContainerViewModel: MainContainerViewModel by activityViewModels()

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { showConfirmDiscardBottomSheet() }
        binding.btnDone.setOnClickAction {
            val state = viewModel.uiState.value
            val updatedSong = viewModel.initSong.value.copy(
                title = state.songName,
                album = state.albumName,
                artist = state.artistName,
                genre = state.genreName
            )
            // An empty field stops the save, e.g. clearing the genre to "" shows the warning and
            // nothing is written.
            if (updatedSong.title.isEmpty() ||
                updatedSong.album.isEmpty() ||
                updatedSong.artist.isEmpty() ||
                updatedSong.genre.isEmpty()
            ) {
                binding.tvWarning.isVisible = true
            } else { mainContainerViewModel.editSongFromDatabase(updatedSong) {
                    popBackStack()
                }
            }
        }
        binding.edtSongName.addTextChangedListener(SongEditTextWatcher {
            viewModel.updateSongName(it)
        })
        binding.edtNameAlbum.addTextChangedListener(SongEditTextWatcher {
            viewModel.updateAlbumName(it)
        })
        binding.edtNameArtist.addTextChangedListener(SongEditTextWatcher {
            viewModel.updateArtistName(it)
        })
        binding.edtNameGenre.addTextChangedListener(SongEditTextWatcher {
            viewModel.updateGenreName(it)
        })
    }

    override fun bindViewModel() {
        launchInLifecycle(
            { viewModel.uiState.collect { handleUiState(it) } },
            { viewModel.initSong.collect { handleSongDetailState(it) } }
        )
    }

    /**
     * setText notifies the watchers added in setupViews, so these values also flow back into
     * uiState, and Done stays hidden because they match.
     */
    fun handleSongDetailState(song: Song) {
        binding.edtSongName.setText(song.title)
        binding.edtNameAlbum.setText(song.album)
        binding.edtNameArtist.setText(song.artist)
        binding.edtNameGenre.setText(song.genre)
        binding.imvThumb.loadImage(song.artUri, R.drawable.ic_music_note)
    }

    fun handleUiState(uiState: SongDetailUiState) = with(binding) {
        // Any new state hides the warning from an earlier failed Done, so it only lasts until the
        // next edit.
        tvWarning.isGone = true

        // Done is only offered while the edited fields differ from the original song
        btnDone.isGone = viewModel.initSong.value.let {
            it.title == uiState.songName &&
                it.album == uiState.albumName &&
                it.artist == uiState.artistName &&
                it.genre == uiState.genreName
        }
    }

    /**
     * The system back pops straight away, skipping the discard sheet that toolbar navigation
     * shows.
     */
    override fun onBackPressed() {
        popBackStack()
    }

    private fun showConfirmDiscardBottomSheet() {
        ConfirmDiscardBottomSheet().apply {
            // Discarding goes through the same back path, so it leaves without saving.
            onDiscard = {
                onBackPressed()
            }
        }.show(childFragmentManager, "ConfirmDiscardBottomSheet")
    }

    companion object
}
