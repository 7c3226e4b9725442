/*
 * Drives the full-screen player page: button clicks go to the activity-scoped PlayerViewModel, and
 * eight flows from it are collected to redraw the song, the controls, the progress label and the
 * sleep-timer text. A main-thread Handler loop increments a seconds counter in the view model once
 * per second. That loop starts when startCountTimer emits true or OpenMiniPlayer arrives. It stops
 * on song changes made while the banner is hidden, on HideBanner, on CloseMiniPlayer, on
 * navigation away and on onDestroy. ShowBanner fades the song info out and puts one lazily made ad
 * view into the banner container; HideBanner fades it back.
 */
package com.music.mp3.audio.musicplayer.presentation.player

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import ads.util.formatTime
import click.setOnSafeClick
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchWithLifecycle
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment
import binding.FragmentPlayerBinding
import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerDialog
import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerRemainingDialog
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet
import app.album.support.FragmentArgHolder
import app.logging.AppLog
import app.player.PlayControlUiState
import app.player.PlayStampUiState
import app.player.PlayerAction
import app.player.PlayerFragmentBase
import app.player.MiniPlayerUiState.Companion.PlayingQueue
import app.player.iconRes
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import playercontrol.CloseMiniPlayer
import views.setGone

@AndroidEntryPoint
class PlayerFragment : PlayerFragmentBase(FragmentPlayerBinding::inflate) {

    /**
     * Scoped to the activity, so this is the same view model instance that other fragments of the
     * activity get, and its state outlives this fragment's view.
     */
    private val viewModel by activityViewModels<PlayerViewModel>()
    val mainContainerViewModel by activityViewModels<MainContainerViewModel>()

    /**
     * Set and read only on the main thread, by the click handlers and the Handler runnable, so no
     * synchronisation is used.
     */
    private var isRunning = false

    override fun setupViews() {
        binding.songName.isSelected = true
        binding.progressSlider.setOnSeekBarChangeListener(seekBarChangeCallback)

        binding.btnRewind.setOnSafeClick { viewModel.seekRewind() }
        binding.btnForward.setOnSafeClick { viewModel.seekForward() }
        binding.icNext.setOnSafeClick {
            // An alpha of 0 is the end state of the HideBanner fade; only then does a skip stop
            // the count and report a song change. The skip below runs in both cases.
            if (binding.flContainerAds.alpha == 0f) {
                stopTimer()
                viewModel.changeSong()
            }
            viewModel.nextSongIfAvailable()
        }

        binding.icPrevious.setOnSafeClick {
            if (binding.flContainerAds.alpha == 0f) {
                stopTimer()
                viewModel.changeSong()
            }

            viewModel.previousSongIfAvailable()
        }
        binding.icPlay.setOnClickListener {
            viewModel.pauseOrPlay()
            // The value is read right after the toggle. Playing runs the song info motion to its
            // end, otherwise the motion snaps back to its start.
            if (viewModel.uiControllerPlayState.value.isPlaying) {
                binding.songInfo.transitionToEnd()
            } else {
                binding.songInfo.progress = 0f
            }
        }

        binding.icRepeat.setOnClickListener { viewModel.toggleRepeatMode() }
        binding.icFavorite.setOnClickListener {
            viewModel.favoriteSong()
        }
        binding.icShuffle.setOnClickListener {
            viewModel.toggleShuffleMode()
        }
        binding.icTimeSleep.setOnClickListener {
            // While a sleep timer runs the button shows the time left, otherwise it opens the
            // dialog to set one.
            if (viewModel.isTimerRunning.value) {
                showRemainingTimerDialog()
            } else {
                showTimerDialog()
            }
        }
        binding.btnEqualizer.setOnClickListener {
            stopTimer()
            // The player closes to its mini bar, so the screen it opens in the home host shows.
            mainContainerViewModel.sendActionPlayerControl(CloseMiniPlayer)
            navigateTo(R.id.action_slidingPanelMusicFragment_to_equalizerFragment)
        }
        // The mini player state is set to PlayingQueue before the panel collapses, then the queue
        // opens in the home nav host with a flag saying it came from the player.
        binding.btnListQueue.setOnSafeClick {
            stopTimer()
            mainContainerViewModel.sendMiniPlayerUiState(PlayingQueue)
            mainContainerViewModel.sendActionPlayerControl(CloseMiniPlayer)
            navigateTo(
                dest = R.id.action_homeFragment_to_playingQueueFragment,
                args = bundleOf("IS_OPEN_FROM_PLAYER_SCREEN_ARGS" to true),
                navHostFragmentId = R.id.homeNavHostFragment
            )
        }
        binding.btnAddPlaylist.setOnSafeClick {
            // With no current song the click does nothing.
            val song = viewModel.currentSong.value ?: return@setOnSafeClick
            showAddToPlaylistBottomSheet(song)
        }
    }

    override fun bindViewModel() {
        // Each block collects one flow into a handler that writes to binding, so these collectors
        // must only run while the view exists.
        launchWithLifecycle(
            suspend {
                viewModel.currentSong.collect(::handleCurrentSong)
            },
            suspend {
                viewModel.uiControllerPlayState.collect(::handleControllerUiState)
            },
            suspend {
                viewModel.playStampUiState.collect(::handleStampUiState)
            },
            suspend {
                viewModel.getEventFlow().collect(::handleEvent)
            },
            suspend {
                viewModel.isTimerRunning.collect(::handleTimerState)
            },
            suspend {
                viewModel.timerCounterRemaining.collect(::handleTimeRemaining)
            },
            suspend {
                viewModel.shuffleMode.collect(::handleShuffleMode)
            },
            suspend {
                viewModel.startCountTimer.collect(::handleCountTimerState)
            }
        )
    }

    /**
     * A false value is ignored, so the count only stops through stopTimer.
     */
    fun handleCountTimerState(isCounting: Boolean) {
        if (isCounting) {
            viewModel.resetTimesChangeSong()
            startTimer()
        }
    }

    fun handleShuffleMode(isShuffle: Boolean) {
        binding.icShuffle.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (isShuffle) R.drawable.ic_player_shuffle
                else R.drawable.ic_player_shuffle_disable
            )
        )
    }

    /**
     * Posts to the main looper, so the runnable shares isRunning with the click handlers on one
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateTimerRunnable = object : Runnable {
        override fun run() {
            // Re-posts itself while the flag holds. Started at t=0, it increments at 1 s, 2 s, 3 s
            // and so on, until stopTimer clears the flag and removes the pending post.
            if (isRunning) {
                viewModel.increaseCountSeconds()
                handler.postDelayed(this, 1000L)
            }
        }
    }

    private fun startTimer() {
        // A second start while running does nothing, so repeated true emissions cannot chain two
        // loops and double the rate.
        if (!isRunning) {
            AppLog.log("startTimber")
            isRunning = true
            handler.postDelayed(updateTimerRunnable, 1000L)
        }
    }

    /**
     * Runs even when no loop is active, so the view model's second count is reset on every call.
     */
    private fun stopTimer() {
        AppLog.log("stopTimer")
        isRunning = false
        viewModel.resetCountSeconds()
        handler.removeCallbacks(updateTimerRunnable)
    }

    /**
     * A page of the player panel is made when the panel first shows, so its back handler sits over
     * the screen open then; it takes back only while the panel is open, else the screen does.
     */
    override var isEnableBackPress: Boolean
        get() = (parentFragment?.parentFragment as? MainContainerFragment)?.isPanelExpanded == true
        set(_) = Unit

    override fun onDestroy() {
        AppLog.log("onDestroy")
        // Removes any pending post so the runnable cannot reach the view model after the fragment
        // is gone.
        stopTimer()
        super.onDestroy()
    }

    fun handleTimeRemaining(value: Long) {
        binding.tvTimeCountDown.text = c_2.z0(value)
    }

    fun handleTimerState(isTimerRunning: Boolean) {
        binding.tvTimeCountDown.apply {
            if (isTimerRunning) {
                // Visibility is written only when it differs, to skip redundant view updates on
                // each emission.
                if (visibility != View.VISIBLE)
                    visibility = View.VISIBLE
            } else {
                if (visibility != View.GONE)
                    visibility = View.GONE
            }
        }
    }

    fun handleCurrentSong(song: Song?) {
        // A null song leaves whatever the previous song put on screen.
        song ?: return
        binding.songName.text = song.title
        binding.songArtist.text = song.artist
        showSongCover(song.artUri.orEmpty())
        binding.icFavorite.setImageDrawable(
            if (song.isFavourite) {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_my_favorite)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_favorite)
            }
        )
    }

    fun handleControllerUiState(state: PlayControlUiState) {
        binding.icPlay.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (state.isPlaying) R.drawable.ic_player_pause else R.drawable.ic_player_play
            )
        )
        // The repeat icon comes from the repeatMode's iconRes mapping.
        ContextCompat.getDrawable(requireContext(), state.repeatMode.iconRes)
            .also { binding.icRepeat.setImageDrawable(it) }
    }

    fun handleStampUiState(state: PlayStampUiState) {
        // Max is set before progress because SeekBar clamps progress to the current max. With an
        // old max of 60000, a new position of 90000 would otherwise be cut down to 60000.
        binding.progressSlider.max = state.duration.toInt()
        binding.progressSlider.progress = state.currentPosition.toInt()
        updateSeekbar(state.currentPosition.toInt())
    }

    /**
     * Every PlayerAction value has its own branch, so a new action must be handled here.
     */
    fun handleEvent(type: PlayerAction) {
        AppLog.log("handleEvent: $type")
        when (type) {
            PlayerAction.OpenSleepTimerDialog -> showTimerDialog()
            PlayerAction.ShowBanner -> initBannerAds()
            PlayerAction.HideBanner -> {
                stopTimer()
                // HideBanner leaves the container at alpha 0, which is the state the skip buttons
                // check before stopping the count.
                binding.flContainerAds.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .start()

                binding.songInfo.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }

            PlayerAction.CloseMiniPlayer -> {
                stopTimer()
            }

            PlayerAction.OpenMiniPlayer -> {
                startTimer()
            }
        }
    }

    private val seekBarChangeCallback = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set from handleStampUiState arrives with fromUser false, so only drags seek
            // and the update does not loop back into the player.
            if (fromUser) {
                viewModel.seekToPosition(progress.toLong())
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // doNoing
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // doNoing
        }
    }

    /**
     * Centres the time label over the thumb. With width 1000, padding 20 each side, progress 30000
     * of max 120000, x 50, thumb 40 and label width 100: the track is 960, the thumb sits at
     * 50+240+40=330, and the label x is 280.
     */
    private fun updateSeekbar(progress: Int) = with(binding.progressSlider) {
        val sliderWidth = width - paddingStart - paddingEnd
        // sliderWidth is turned into a float before multiplying, so the progress/max share is not
        // cut down by integer division.
        val thumbPos = x + (sliderWidth.toFloat() * progress / max) + thumb.intrinsicWidth
        binding.tvProgressLabel.x = thumbPos - binding.tvProgressLabel.width / 2
        binding.tvProgressLabel.text =
            getString(R.string.time_process_label, progress.formatTime(), max.formatTime())
    }


    private fun showAddToPlaylistBottomSheet(song: Song) {
        AddToPlaylistBottomSheet
            .newInstance(FragmentArgHolder(this, song, 4))
            .show(childFragmentManager, "AddToPlaylistBottomSheet")
    }

    fun showCreatePlaylistBottomSheet(song: Song) {
        // The entered name and the given song go together to
        // mainContainerViewModel.createPlayList.
        CreatePlaylistBottomSheet.newInstanceWithDefaults(getString(R.string.create_new_playlist)) {
            mainContainerViewModel.createPlayList(it, song)
        }.show(childFragmentManager, "CreatePlaylistBottomSheet")
    }

    private fun showRemainingTimerDialog() {
        // Each dialog gets an empty Bundle and is tagged with its class name in the child fragment
        // manager.
        SleepTimerRemainingDialog().apply {
            arguments = Bundle()
        }.also {
            it.show(childFragmentManager, SleepTimerRemainingDialog::class.java.name)
        }
    }

    private fun showTimerDialog() {
        SleepTimerDialog().apply {
            arguments = Bundle()
        }.also {
            it.show(childFragmentManager, SleepTimerDialog::class.java.name)
        }
    }

    /**
     * Fades the song info out and the banner container in over 300 ms each, then prepares the ad
     * view and starts its load.
     */
    private fun initBannerAds() {
        binding.songInfo.animate()
            .alpha(0f)
            .setDuration(300)
            .start()

        binding.flContainerAds.animate()
            .alpha(1f)
            .setDuration(300)
            .start()

        binding.flContainerAds.setGone()
        adsViewBanner.setGone()

        (adsViewBanner.parent as? ViewGroup)?.removeView(adsViewBanner)
        // The same lazy ad view is reused on each ShowBanner. It is detached from any earlier
        // parent first, because addView throws if the view already has a parent.
        binding.flContainerAds.addView(adsViewBanner)

        // The loading callback hides the song info through onBannerAdLoading. On an ad error the
        // song info is made fully visible again.
        c_2.u0(
            adsViewBanner,
            "banner_on_cover_music_player",
            { onBannerAdLoading(this@PlayerFragment) },
            { _: IKAdError ->
                binding.songInfo.alpha = 1f
            }
        )
    }

    /**
     * Made on first use from the attached fragment's context, then kept for the fragment's life;
     * NONE is enough since only the main thread touches it.
     */
    private val adsViewBanner by lazy(LazyThreadSafetyMode.NONE) { createAdsViewBanner(this@PlayerFragment) }

    private fun showSongCover(cover: String) {
        // Any exception from parsing or opening the URI, such as a missing file or a denied
        // permission, falls through to the placeholder cover.
        runCatching {
            val uri = Uri.parse(cover)
            // The stream is opened only to check that the URI can be read and is closed at once by
            // use. setImageURI then loads the image itself, and a null stream also leads to the
            // placeholder.
            requireContext().contentResolver.openInputStream(uri)?.use {
                binding.playerCover.setImageURI(uri)
            } ?: binding.playerCover.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_music_banner_player
                )
            )
        }.onFailure {
            binding.playerCover.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_music_banner_player
                )
            )
        }
    }

    /**
     * Static helpers that take the fragment explicitly, used by the banner code above.
     */
    companion object {
        @JvmStatic
        fun createAdsViewBanner(fragment: PlayerFragment) = IkmWidgetAdView(fragment.requireContext())

        @JvmStatic
        fun onBannerAdLoading(fragment: PlayerFragment) {
            // Hides the song info while the banner loads, so the ad shows over the cover.
            fragment.binding.songInfo.alpha = 0f
        }
    }
}
