package com.dortalor.sdk.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.music.mp3.audio.musicplayer.R
import java.util.Timer

/**
 * The video house ad inside its screen: plays the media file of the ad's VAST document that
 * [DefaultMediaPicker] picks for the screen, sends its tracking events ([VastPlayerListener]) and
 * lets the screen be closed once the video is over (an open ad: after its close delay).
 */
class AdFragment : Fragment() {
    val binding: Lazy<VastAdViewBinding> = lazy(InflateVastLayoutLambda(this))

    var currentAd: DortaLorFullScreenAd? = null
    val vastModel: VastModel? get() = currentAd?.vastModel

    var playbackStarted = false
    var playbackEnded = false
    var impressionsProcessed = false
    var completed = false

    /** Runs the [QuartileTimerTask] while the video plays. */
    var timer: Timer? = null

    private val trackedEvents = HashSet<TrackingEvent>()
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentAd = (activity as? DortaLorAdActivity)?.adData
        val views = binding.value
        views.interIKAdClose.setOnClickListener { closeAd() }
        views.imvVolume.setOnClickListener {
            val video = player ?: return@setOnClickListener
            video.volume = if (video.volume > 0f) 0f else 1f
            views.imvVolume.setImageResource(if (video.volume > 0f) R.drawable.ic_volume else R.drawable.ic_volume_mute)
        }
        val media = vastModel?.let { DefaultMediaPicker(inflater.context).pickBestMedia(it.mediaFiles()) }
        if (media == null) {
            setErrorState(this)
            finishAd(this)
            hideAdView(this)
        } else {
            player = ExoPlayer.Builder(inflater.context).build().also {
                views.playerView.useController = false
                views.playerView.player = it
                it.addListener(VastPlayerListener(this))
                it.setMediaItem(MediaItem.fromUri(media.value))
                it.prepare()
            }
        }
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ManagerBackCallback(this))
    }

    /** The video is ready: it plays. */
    fun startPlayback() {
        player?.play()
    }

    fun onVideoCompleted() {
        finishAd(this)
    }

    /** Calls the tracking URLs of [event] in the VAST document, once per event. */
    fun trackEvent(event: TrackingEvent) {
        if (!trackedEvents.add(event)) return
        if (event == TrackingEvent.complete) completed = true
        vastModel?.selectNodes("//Tracking[@event='${event.name}']")?.forEach { AdGlobals.preload(it) }
    }

    /** Back closes the screen once the ad can be closed. */
    fun handleBackPress() {
        if ((activity as? DortaLorAdActivity)?.closeDisabled == false) closeAd()
    }

    private fun closeAd() {
        currentAd?.fullScreenCallback?.onAdDismissed()
        activity?.finish()
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        player?.release()
        player = null
        super.onDestroyView()
    }

    companion object {
        fun getCurrentAd(fragment: AdFragment): DortaLorFullScreenAd? = fragment.currentAd

        /** The timer of the progress and quartile task (an idle one before the video is ready). */
        fun getProgressTimer(fragment: AdFragment): Timer = fragment.timer ?: Timer(true)

        /** The video could not be played: the ad's show callback hears it. */
        fun setErrorState(fragment: AdFragment) {
            fragment.currentAd?.fullScreenCallback?.onAdFailedToShow(DortaLorAdError(null, VastError.ERROR_VIDEO_ERROR.message))
        }

        /** Hides the loading wheel. */
        fun hideControls(fragment: AdFragment) {
            fragment.binding.value.progressCircular.visibility = View.GONE
        }

        /** The ad is over (or can be skipped): the close button shows and back closes the screen. */
        fun finishAd(fragment: AdFragment) {
            (fragment.activity as? DortaLorAdActivity)?.closeDisabled = false
            fragment.binding.value.interIKAdTimeAdText.visibility = View.GONE
            fragment.binding.value.interIKAdCloseContainer.visibility = View.VISIBLE
            fragment.binding.value.interIKAdClose.visibility = View.VISIBLE
        }

        fun hideAdView(fragment: AdFragment) {
            fragment.binding.value.playerView.visibility = View.GONE
        }

        /** Calls the VAST document's impression URLs. */
        fun trackImpressions(impressionTrackers: ArrayList<String>?) {
            impressionTrackers?.forEach { AdGlobals.preload(it) }
        }
    }
}
