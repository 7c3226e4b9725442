/*
 * Drives a VAST video ad shown in an AdFragment from player events. A playback error logs
 * analytics, hides and finishes the ad, and stops the progress timer. When the player is ready,
 * impression work runs under the impressionsProcessed flag, then playback starts and a quartile
 * task is scheduled on a fresh Timer. At the end the timer is stopped, the progress bar is filled
 * and completion is tracked once. The other player callbacks do nothing.
 */
package com.dortalor.sdk.ads

import android.view.View
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import java.util.ArrayList
import java.util.Timer

internal class VastPlayerListener(private val adView: AdFragment) : Player.Listener {
    /**
     * Logs the error under the show action with the current ad's network, then tears the ad down
     * and cancels the progress timer so it stops ticking.
     */
    override fun onPlayerError(error: PlaybackException) {
        AdFragment.setErrorState(adView)
        AnalyticsLogger.logVastError(adView.context, VastError.ERROR_VIDEO_ERROR.describe(), "show",
            AdFragment.getCurrentAd(adView)?.networkName)
        AnalyticsLogger.logVastAction(
            adView.context,
            "video_error",
            AdFragment.getCurrentAd(adView)?.networkName,
            "show"
        )
        AdLogger.logError("VAST_TAG entered onError -- $error")
        AdFragment.hideControls(adView)
        AdFragment.finishAd(adView)
        AdFragment.hideAdView(adView)
        AdFragment.getProgressTimer(adView).cancel()
    }


    /**
     * All state handling happens here, since onPlaybackStateChanged is empty; other states such as
     * buffering are ignored.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // Ready can be reported more than once, for example after buffering, so the impression
            // work is guarded while playback and the timer restart on each call.
            Player.STATE_READY -> {
                adView.playbackStarted = true
                AnalyticsLogger.logVastAction(
                    adView.context,
                    "video_loaded",
                    adView.currentAd?.networkName,
                    "show"
                )
                AdFragment.hideControls(adView)
                // Open-format ads show the close container and countdown text with the close
                // button hidden, and start a CloseCountdownTimer.
                if (adView.currentAd?.adFormat == DortaLorAdFormat.OPEN.value) {
                    adView.binding.value.interIKAdCloseContainer.visibility =
                        View.VISIBLE
                    adView.binding.value.interIKAdTimeAdText.visibility = View.VISIBLE
                    adView.binding.value.interIKAdClose.visibility = View.GONE
                    val timerClose = CloseCountdownTimer(adView)
                    timerClose.start()
                }
                // Guarded by impressionsProcessed, so later ready events skip the impression
                // callback, the trackers and the click report.
                if (!adView.impressionsProcessed) {
                    adView.trackEvent(TrackingEvent.start)
                    AdLogger.logDebug("VAST_TAG entered processImpressions")
                    adView.currentAd?.let { item ->
                        item.fullScreenCallback?.onAdImpression(item.clickUrl ?: "")
                    }
                    adView.impressionsProcessed = true
                    // Impression URLs are read from the VAST model with the XPath //Impression;
                    // without a model the list is null.
                    val impressionTrackers: ArrayList<String>? =
                        adView.vastModel?.let { vastModel ->
                            AdLogger.logDebug("getImpressions")
                            vastModel.selectNodes("//Impression")
                        }
                    AnalyticsLogger.logVastAction(
                        adView.context,
                        "impression",
                        adView.currentAd?.networkName,
                        "show"
                    )
                    AdFragment.trackImpressions(impressionTrackers)
                    // For networks other than GAM, the click URL, if any, is reported with the
                    // upper-cased interstitial format.
                    if (adView.currentAd?.networkName != "GAM") {
                        adView.currentAd?.clickUrl?.let { clickUrl ->
                            AdGlobals.reportAdEvent(
                                clickUrl,
                                DortaLorAdFormat.INTERSTITIAL.value.uppercase()
                            )
                        }
                    }
                    adView.trackEvent(TrackingEvent.start)
                }
                adView.startPlayback()
                AdLogger.logDebug("VAST_TAG entered startQuartileTimer")
                // The old timer is cancelled first so repeated ready events never leave two
                // quartile tasks running.
                adView.timer?.cancel()
                adView.timer = null
                // Total duration comes from the player's duration through DurationConverter and is
                // truncated to an Int.
                val totalDuration = DurationConverter
                    .convert(adView.binding.value.playerView.player?.duration).toInt()
                adView.timer = Timer()
                // Runs at once and then every 250 ms, which is four ticks per second.
                adView.timer?.schedule(
                    QuartileTimerTask(adView, totalDuration),
                    0,
                    250
                )
            }

            // Ending stops the quartile timer, hides the volume icon and fills the progress bar
            // before completion; the complete event is skipped if completed is already set.
            Player.STATE_ENDED -> {
                adView.playbackEnded = true
                adView.timer?.cancel()
                adView.timer = null
                adView.binding.value.imvVolume.visibility = View.GONE
                adView.binding.value.progressBar.setProgress(100, true)
                adView.onVideoCompleted()
                if (!adView.completed) {
                    adView.trackEvent(TrackingEvent.complete)
                }
            }
        }
    }

    /**
     * The remaining Player.Listener overrides are empty, so those events change nothing.
     */
    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Left empty; state changes are handled by onPlayerStateChanged above.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onCues(cues: CueGroup) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

}
