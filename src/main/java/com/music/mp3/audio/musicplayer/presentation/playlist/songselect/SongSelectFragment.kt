/*
 * A screen for choosing songs that links view clicks, search text and a popup of song sources to
 * SongSelectViewModel, then redraws from that view model's uiState. User actions go out as view
 * model calls. New state comes back as SongSelectUiState through handleUiState, which sets the
 * list, the empty view, the add button, the select-all icon and the source label. The fragment
 * overrides setupViews and bindViewModel from its base. An activity-scoped view model gets a
 * player-control event with false when the views are set up and with true when they are destroyed.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songselect

import event.PlayerControlEvent
import app.playlist.SongSelectFragmentBase
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.dortalor.global.ui.textChanges
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import dagger.hilt.android.AndroidEntryPoint
import binding.FragmentSongSelectBinding
import extensions.hideKeyboard
import extensions.setSafeOnClickListener
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import recycler.setupAdapter
import app.songselect.flow.SongAdapter
import app.songselect.flow.SongSelectUiState

@AndroidEntryPoint
class SongSelectFragment :
    SongSelectFragmentBase<FragmentSongSelectBinding>(SongSelectBindingInflater) {

    /**
     * Scoped to this fragment, so the selection and search state go with it.
     */
    private val viewModel: SongSelectViewModel by viewModels()
    /**
     * Shared with the activity, so the events sent here reach a view model that outlives this
     * fragment.
     */
    private val mainContainerViewModel: MainContainerViewModel by activityViewModels()

    /**
     * Built on first use on the main thread, so it needs no locking. Each row tap is passed to
     * viewModel.selectSong.
     */
    private val songSelectAdapter: SongAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SongAdapter(viewModel::selectSong)
    }

    override fun setupViews() {
        // Hide the add button while the soft keyboard is open
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (!isOpen) {
                        binding.btnAdd.isVisible()
                    } else {
                        binding.btnAdd.isGone()
                    }
                }
            }
        )

        // The toolbar navigation and onBackPressed both just pop the back stack.
        binding.toolbar.setNavigationOnClickListener {
            popBackStack()
        }

        binding.rcvSongs.setupAdapter(adapter = songSelectAdapter)
        binding.imvSelectAll.setSafeOnClickListener {
            // Passes the icon's current selected state. handleUiState sets that state to true only
            // when every visible result is selected.
            viewModel.selectAllSong(binding.imvSelectAll.isSelected)
        }

        // Asks for the add, then pops at once without waiting for any result.
        binding.btnAdd.setSafeOnClickListener {
            viewModel.addManySongPlayList()
            popBackStack()
        }

        binding.tvPlaylistOption.setSafeOnClickListener {
            showPopupPlaylistMenu()
        }

        // Collected on the view lifecycle scope, so collection ends with the view.
        binding.edtSearch.textChanges()
            .onEach(::handleSearchState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.imvClear.setSafeOnClickListener {
            // Clearing the text feeds handleSearchState through textChanges, which hides this icon
            // and sends an empty query.
            binding.edtSearch.text?.clear()
        }

        // This pairs with the true event sent in onDestroyView.
        mainContainerViewModel.sendActionPlayerControl(
            PlayerControlEvent(
                false
            )
        )
    }

    /**
     * The keyboard is hidden and the event is sent before super.onDestroyView, while the binding
     * is still in use.
     */
    override fun onDestroyView() {
        requireActivity().hideKeyboard(binding.edtSearch)
        mainContainerViewModel.sendActionPlayerControl(
            PlayerControlEvent(
                true
            )
        )
        super.onDestroyView()
    }

    override fun onPause() {
        // Also hides the keyboard when the fragment pauses, for example when another screen covers
        // it.
        requireActivity().hideKeyboard(binding.edtSearch)
        super.onPause()
    }

    private fun showPopupPlaylistMenu() {
        // The themed wrapper styles the popup, which is anchored to the source label.
        val wrapper = ContextThemeWrapper(requireContext(), R.style.PlaylistSelectPopupMenu)
        val popupMenu = PopupMenu(wrapper, binding.tvPlaylistOption)
        popupMenu.inflate(R.menu.playlist_option_menu)
        val myFavoriteItem = popupMenu.menu.findItem(R.id.myFavorite)
        // My favorite is offered only when the playlist type is CUSTOM_PLAYLIST.
        if (viewModel.playlistType.value == PlaylistType.CUSTOM_PLAYLIST) {
            myFavoriteItem.isVisible = true
        } else {
            myFavoriteItem.isVisible = false
        }
        popupMenu.setOnMenuItemClickListener { item -> onPopupMenuItemClick(item) }
        popupMenu.show()
    }

    override fun bindViewModel() {
        launchAndRepeatWithViewLifecycle({
            viewModel.uiState.collect { handleUiState(it) }
        })
    }

    override fun onBackPressed() {
        popBackStack()
    }

    /**
     * The clear icon shows only while there is text. The query is trimmed, so "  rock " becomes
     * "rock".
     */
    private fun handleSearchState(text: CharSequence?) {
        if (!text.isNullOrEmpty()) {
            binding.imvClear.isVisible()
        } else {
            binding.imvClear.isGone()
        }
        viewModel.queryTextChange(text.toString().trim())
    }

    fun handleUiState(uiState: SongSelectUiState) {
        songSelectAdapter.submitList(uiState.searchResults)

        binding.clEmpty.run {
            // The empty placeholder shows whenever the current results are empty.
            if (uiState.searchResults.isEmpty()) {
                isVisible()
            } else isGone()
        }

        // Enabled only when at least one visible result is selected.
        val isEnableAdd = uiState.searchResults.any { it.isSelected }
        binding.btnAdd.isEnabled = isEnableAdd

        // The count comes from selectedSongs, not from the visible results. For example, 3
        // selected songs gives add_count_songs formatted with 3.
        val selected = uiState.selectedSongs.filter { it.isSelected }
        binding.btnAdd.text =
            if (selected.isEmpty()) getString(R.string.add) else getString(R.string.add_count_songs).format(
                selected.size
            )

        // This reduces to a non-empty list with every item selected. 3 of 3 selected gives true, 2
        // of 3 gives false, and an empty list gives false.
        val isSelectAll =
            !(uiState.searchResults.isNotEmpty() && uiState.searchResults.any { !it.isSelected }) && uiState.searchResults.isNotEmpty()
        binding.imvSelectAll.isSelected = isSelectAll

        // The label follows the option chosen in the popup once the view model publishes it.
        when (uiState.selectedOption) {
            PlaylistSelectOption.ALL_SONGS -> binding.tvPlaylistOption.text =
                getString(R.string.all_songs)

            PlaylistSelectOption.MY_FAVOURITE -> binding.tvPlaylistOption.text =
                getString(R.string.my_favorite)

            PlaylistSelectOption.RECENTLY_ADDED -> binding.tvPlaylistOption.text =
                getString(R.string.recently_added)

            PlaylistSelectOption.RECENTLY_PLAYED -> binding.tvPlaylistOption.text =
                getString(R.string.recent_played)
        }
    }

    /**
     * Every branch returns false, and a null item falls into else. The chosen option goes to the
     * view model, and handleUiState then relabels tvPlaylistOption.
     */
    private fun onPopupMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.allSong -> {
                viewModel.selectPlaylistOption(PlaylistSelectOption.ALL_SONGS)
                false
            }

            R.id.myFavorite -> {
                viewModel.selectPlaylistOption(PlaylistSelectOption.MY_FAVOURITE)
                false
            }

            R.id.recentPlayed -> {
                viewModel.selectPlaylistOption(PlaylistSelectOption.RECENTLY_PLAYED)
                false
            }

            R.id.recentlyAdded -> {
                viewModel.selectPlaylistOption(PlaylistSelectOption.RECENTLY_ADDED)
                false
            }

            else -> false
        }
    }

    companion object

}

// Makes the view visible unless it already is
private fun View.isVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

// Hides the view (GONE) unless it already is
private fun View.isGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}
