/*
 * Shows the current song's title, artist and lyric in the player panel, with play, pause, next,
 * previous and a seek bar. The three view models are shared at activity scope: the player view
 * model's flows drive the handle methods, and the lyric view model takes every lyric change. A new
 * lyric comes from the file picker through the import dialog, from the reset sheet as an empty
 * string, or from the search screen as a LYRIC_ARGS entry in this screen's saved state handle,
 * which bindViewModel collects.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import binding.FragmentLyricBinding
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchWhenStarted
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import extension.setSafeClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.lyric.HiltLyricFragmentBase
import app.lyric.ImportLyricListener
import lyric.LyricOptionListener
import lyric.LyricSeekBarChangeListener
import app.player.PlayControlUiState
import app.player.PlayStampUiState
import playercontrol.CloseMiniPlayer
import playercontrol.CloseMiniPlayerWithInterAd
import util.formatTime

@AndroidEntryPoint
class LyricFragment :
    HiltLyricFragmentBase<FragmentLyricBinding>(
        FragmentLyricBinding::inflate
    ) {
    /**
     * Activity-scoped, so this fragment shares these instances with the activity's other fragments
     * that ask for them the same way.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()
    private val lyricViewModel: LyricViewModel by activityViewModels()
    private val mainContainerViewModel: MainContainerViewModel by activityViewModels()

    /**
     * Takes the fragment itself, so it can act on this screen's views and view models.
     */
    private val seekBarChangeCallback = LyricSeekBarChangeListener(this)

    // A picked text or .lrc file goes through the import dialog, as a lyric copied online does.
    private val pickLyricFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val lyric = uri?.let { requireContext().contentResolver.openInputStream(it)?.bufferedReader()?.use { r -> r.readText() } }
        // A cancelled pick (null uri), an unreadable stream and a blank file all end here with no
        // dialog.
        if (lyric.isNullOrBlank()) return@registerForActivityResult
        // The same call comes before each path that later writes a lyric: search, file import and
        // reset.
        lyricViewModel.updateCurrentSong()
        ImportLyricDialog.newInstance(lyric, ImportLyricListener(::updateLyric)).show(childFragmentManager, "ImportLyricDialog")
    }

    /**
     * Generic binary is accepted along with text types, so files that a provider labels only as
     * octet-stream can still be picked.
     */
    private fun addLocalLyric() = pickLyricFile.launch(arrayOf("text/*", "application/octet-stream"))

    private fun goToSearchLyricFragment() {
        // The key is reset before leaving, not after, so a lyric sent back from search is a change
        // from the stored value even if it matches the last one; a state flow skips values equal
        // to the one it holds.
        removeCurrentLyricArgs()
        lyricViewModel.updateCurrentSong()
        // The search screen gets the title as shown, not the song object.
        navigateTo(
            R.id.action_slidingPanelMusicFragment_to_searchLyricFragment,
            bundleOf(
                "SONG_NAME_ARGS" to binding.tvSongName.text.toString()
            )
        )
    }

    fun handleControllerUiState(uiState: PlayControlUiState) {
        with(binding) {
            val playIcon = ContextCompat.getDrawable(
                requireContext(),
                if (uiState.isPlaying) R.drawable.ic_player_pause_white else R.drawable.ic_player_play
            )
            icPlay.setImageDrawable(playIcon)
        }
    }

    fun handleCurrentSong(currentSong: Song?) {
        // A null song leaves the views as they were.
        if (currentSong == null) return
        with(binding) {
            tvSongName.text = currentSong.title
            tvSongArtist.text = currentSong.artist

            val lyric = currentSong.lyric.orEmpty()
            // A blank lyric ("") and the literal "Unknown" both count as no lyric, so the empty
            // state shows instead of the text.
            val isExistLyric = lyric.isNotEmpty() && lyric != "Unknown"
            tvLyric.also {
                if (isExistLyric) {
                    // Visibility is set only when it differs, and tvLyric and clEmpty always take
                    // opposite states.
                    if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
                } else {
                    if (it.visibility != View.GONE) it.visibility = View.GONE
                }
                it.text = lyric
                // A new movement method is set on every song, so each lyric can be scrolled inside
                // the text view.
                it.movementMethod = ScrollingMovementMethod()
            }
            clEmpty.also {
                if (isExistLyric.not()) {
                    if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
                } else {
                    if (it.visibility != View.GONE) it.visibility = View.GONE
                }
            }
            // Set again on every emission; the click always opens the options sheet.
            icMore.setSafeClickListener { onMoreClick(this@LyricFragment, it) }
        }
    }

    fun handleStampUiState(uiState: PlayStampUiState) {
        with(binding) {
            // Duration and position are converted to Int, and the slider max must be set before
            // progress, because updateSeekbar reads the max back to format the total time.
            progressSlider.max = uiState.duration.toInt()
            val progressValue = uiState.currentPosition.toInt()
            progressSlider.progress = progressValue
            updateSeekbar(progressValue)
        }
    }

    private fun removeCurrentLyricArgs() {
        // Reset to the initial value rather than removed: removing the key would also drop the
        // state flow that bindViewModel collects, and the lyric handed back later would never
        // reach updateLyric.
        findNavController().currentBackStackEntry?.savedStateHandle?.set("LYRIC_ARGS", DEFAULT_LYRIC_INITIAL)
    }

    private fun showLyricOptionDialog() {
        val lyricOptionListener = object : LyricOptionListener {
            override fun onSearchClick() {
                goToSearchLyricFragment()
            }

            override fun onAddLocalClick() {
                addLocalLyric()
            }

            override fun onResetClick() {
                showResetConfirmDialog()
            }
        }
        LyricOptionBottomSheet().apply {
            setListener(lyricOptionListener)
        }.show(childFragmentManager, "LyricOptionBottomSheet")
    }

    private fun showResetConfirmDialog() {
        lyricViewModel.updateCurrentSong()
        ConfirmResetLyricBottomSheet().apply {
            onResetClick = { lyricViewModel.updateSongLyric("") }
        }.show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    private fun updateLyric(lyric: String) {
        lyricViewModel.updateSongLyric(lyric)
    }

    /**
     * Called after the max is set; for example, a position of 65000 and a max of 200000 go through
     * formatTime for the two labels.
     */
    private fun updateSeekbar(progressValue: Int) {
        binding.run {
            tvPlayingTime.text = progressValue.formatTime()
            tvDuration.text = progressSlider.max.formatTime()
        }
    }

    /**
     * Play uses a plain click listener, while the other controls use setSafeClickListener.
     */
    override fun setupViews() {
        with(binding) {
            progressSlider.setOnSeekBarChangeListener(seekBarChangeCallback)

            tvSearchLyric.setSafeClickListener { openSearchLyric(this@LyricFragment, it) }
            tvAddLocalLyric.setSafeClickListener { addLocalLyric() }
            icNext.setSafeClickListener { onNextClick(this@LyricFragment, it) }
            icPrevious.setSafeClickListener { onPreviousClick(this@LyricFragment, it) }
            icPlay.setOnClickListener {
                playerViewModel.pauseOrPlay()
            }
        }
    }

    override fun bindViewModel() {
        // Each flow is collected in its own coroutine
        launchWhenStarted(
            { playerViewModel.currentSong.collect(::handleCurrentSong) },
            { playerViewModel.uiControllerPlayState.collect(::handleControllerUiState) },
            { playerViewModel.playStampUiState.collect(::handleStampUiState) },
            { playerViewModel.showInterAdWhenCloseMiniPlayer.collect {} }
        )
        // With no current back stack entry, nothing is collected. The flow's current value,
        // starting with DEFAULT_LYRIC_INITIAL, and each later value go to updateLyric until the
        // view's lifecycle ends.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getStateFlow("LYRIC_ARGS", DEFAULT_LYRIC_INITIAL).onEach(::updateLyric)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * A page of the player panel is made when the panel first shows, so its back handler sits over
     * the screen open then; it takes back only while the panel is open, else the screen does.
     */
    override var isEnableBackPress: Boolean
        get() = (parentFragment?.parentFragment as? MainContainerFragment)?.isPanelExpanded == true
        set(_) = Unit

    /**
     * The container gets the close action, with an interstitial ad or without one depending on the
     * flag, before the player view model closes the mini player.
     */
    override fun onBackPressed() {
        mainContainerViewModel.sendActionPlayerControl(
            if (playerViewModel.showInterAdWhenCloseMiniPlayer.value) CloseMiniPlayerWithInterAd
            else CloseMiniPlayer
        )
        playerViewModel.closeMiniPlayer()
    }

    override fun onDestroy() {
        // Resetting here keeps a lyric left under the key from reaching the next collector of this
        // back stack entry.
        removeCurrentLyricArgs()
        super.onDestroy()
    }

    companion object {
        /**
         * The value LYRIC_ARGS holds whenever no lyric is waiting to be applied.
         */
        const val DEFAULT_LYRIC_INITIAL = "-"

        /**
         * Static entry points that take the fragment and forward each click to one of its private
         * actions or its player view model.
         */
        @JvmStatic
        fun onMoreClick(fragment: LyricFragment, view: View) = fragment.showLyricOptionDialog()

        @JvmStatic
        fun openSearchLyric(fragment: LyricFragment, view: View) = fragment.goToSearchLyricFragment()

        @JvmStatic
        fun onNextClick(fragment: LyricFragment, view: View) = fragment.playerViewModel.nextSongIfAvailable()

        @JvmStatic
        fun onPreviousClick(fragment: LyricFragment, view: View) = fragment.playerViewModel.previousSongIfAvailable()
    }
}
