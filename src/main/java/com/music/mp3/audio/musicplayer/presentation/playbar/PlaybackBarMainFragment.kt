/*
 * Shows a compact playback bar with the song title, artist, thumbnail, progress bar, play/pause
 * button and a spinning cover. setupViews starts the cover animation and wires the clicks.
 * bindViewModel collects four flows while the view is started: current song, play state and
 * position stamps from PlayerViewModel, and mini-player state from MainContainerViewModel. Each
 * handler writes straight into the binding. The progress bar takes its max from the song duration
 * and its progress from the stamp position, both truncated to Int, so the two values must share a
 * unit.
 */
package com.music.mp3.audio.musicplayer.presentation.playbar

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.repeatOnStarted
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import binding.FragmentPlayBarPanelBinding
import app.player.MiniPlayerUiState
import app.player.PlayControlUiState
import app.player.PlayStampUiState
import com.music.mp3.audio.musicplayer.presentation.player.PlayerViewModel
import com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment
import dagger.hilt.android.AndroidEntryPoint
import extension.setOnDebouncedClick
import image.loadFromLink
import kotlinx.coroutines.flow.collectLatest
import app.playbar.HiltBaseFragment

@AndroidEntryPoint
class PlaybackBarMainFragment :HiltBaseFragment<FragmentPlayBarPanelBinding>(FragmentPlayBarPanelBinding::inflate){
    /**
     * Both view models are activity-scoped, so this bar sees the same player and container state
     * as other fragments of the activity.
     */
    private val viewModel: PlayerViewModel by activityViewModels()
    private val mainContainerViewModel: MainContainerViewModel by activityViewModels()

    /**
     * Assigned in startAnimCover during setupViews; onDestroyView reads it, so setupViews must run
     * first or the lateinit access throws.
     */
    private lateinit var animator: ValueAnimator
    private lateinit var rotateAnimation:Animation

    override fun setupViews(){
        startAnimCover()
        binding.playbackPlayButton.setOnClickListener { viewModel.pauseOrPlay() }
        // A tap on the bar opens the player panel of the main container that holds the bar.
        binding.root.setOnClickListener { (parentFragment as? MainContainerFragment)?.openMiniPlayer() }
    }

    override fun bindViewModel() {
        repeatOnStarted(
            {viewModel.currentSong.collect { handleCurrentSong(it) }},
            {viewModel.uiControllerPlayState.collect { handleControllerUiState(it) }},
            {viewModel.playStampUiState.collect { handleStampUiState(it) }},
            {mainContainerViewModel.miniPlayerViewClick.collectLatest(::handleMiniPlayerView)}
        )
    }

    override fun onDestroyView() {
        animator.removeAllUpdateListeners()
        animator.cancel()
        super.onDestroyView()
    }

    private fun startAnimCover(){
        rotateAnimation =
            AnimationUtils.loadAnimation(requireContext(), com.music.mp3.audio.musicplayer.R.anim.rotate)
        binding.playbackCover.startAnimation(rotateAnimation)
        // Counts from 0 to 50 once over 4000 ms; onDestroyView removes its update listeners and
        // cancels it.
        animator = ValueAnimator.ofInt(ROTATE_ANIM_VALUE_START, ROTATE_ANIM_VALUE_END)
        animator.duration = ROTATE_ANIM_DURATION
        animator.start()
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise, so the button shows what a
     * tap on it will do.
     */
    fun handleControllerUiState(playUiState: PlayControlUiState): FragmentPlayBarPanelBinding = binding.apply {
        playbackPlayButton.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), if (playUiState.isPlaying) com.music.mp3.audio.musicplayer.R.drawable.ic_mini_pause else com.music.mp3.audio.musicplayer.R.drawable.ic_mini_play)
        )
    }

    fun handleCurrentSong(song: Song?) {
        // A null song returns early and leaves the previous title, artist and art on screen.
        song ?: return
        binding.playbackSong.run {
            // A TextView using marquee ellipsizing only scrolls while it is selected.
            isSelected = true
            text = song.title
        }
        binding.playbackInfo.text = song.artist
        // The duration becomes the progress bar's max, truncated to Int, so 215000L gives a max of
        // 215000.
        val duration = song.duration.toInt()
        binding.playbackProgress.max = duration
        binding.imvThumb.loadFromLink(song.artUri,com.music.mp3.audio.musicplayer.R.drawable.ic_mini_song)

        // Set again for every non-null song; both route into the companion functions with this
        // fragment.
        binding.playbackPosition.setOnDebouncedClick { playbackPositionClick(this, it) }
        binding.playbackQueue.setOnDebouncedClick { playbackQueueClick(this, it) }

    }

    private fun handleMiniPlayerView(miniPlayerUiState: MiniPlayerUiState) {
        with(binding) {
            // The position and queue buttons swap visibility, using INVISIBLE so the layout keeps
            // their space. ExpandedPlayer leaves both buttons as they are. The checks skip a set
            // when the state already matches.
            when (miniPlayerUiState) {
                MiniPlayerUiState.PlayingQueue -> {
                    if (playbackPosition.visibility != View.VISIBLE) playbackPosition.visibility = View.VISIBLE
                    if (playbackQueue.visibility != View.INVISIBLE) playbackQueue.visibility = View.INVISIBLE
                }
                MiniPlayerUiState.DefaultMiniPlayer -> {
                    if (playbackPosition.visibility != View.INVISIBLE) playbackPosition.visibility = View.INVISIBLE
                    if (playbackQueue.visibility != View.VISIBLE) playbackQueue.visibility = View.VISIBLE
                }
                MiniPlayerUiState.ExpandedPlayer -> {}
            }
        }
    }

    fun handleStampUiState(playStampUiState: PlayStampUiState) {
        // Truncated to Int like the max in handleCurrentSong, so it tracks the bar's range.
        binding.playbackProgress.progress = playStampUiState.currentPosition.toInt()
    }

    companion object{
        private const val ROTATE_ANIM_DURATION = 4000L
        private const val ROTATE_ANIM_VALUE_START = 0
        private const val ROTATE_ANIM_VALUE_END = 50

        @JvmStatic
        fun playbackPositionClick(fragment: PlaybackBarMainFragment, view: View) {
            fragment.viewModel.checkCurrentSongInPlayingQueue()
        }

        @JvmStatic
        fun playbackQueueClick(fragment: PlaybackBarMainFragment, view: View) = with(fragment) {
            mainContainerViewModel.sendMiniPlayerUiState(MiniPlayerUiState.PlayingQueue)
            navigateTo(
                com.music.mp3.audio.musicplayer.R.id.action_homeFragment_to_playingQueueFragment,
                navHostFragmentId = com.music.mp3.audio.musicplayer.R.id.homeNavHostFragment
            )
        }
    }
}
