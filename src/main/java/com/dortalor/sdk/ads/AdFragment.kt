package com.dortalor.sdk.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

/** The video house ad inside its screen: plays the media file of the ad's VAST document. */
class AdFragment : Fragment() {
    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = PlayerView(inflater.context)
        val mediaUrl = (activity as? DortaLorAdActivity)?.adData?.vastModel?.selectNodes("//MediaFile")?.firstOrNull()
        if (!mediaUrl.isNullOrBlank()) {
            player = ExoPlayer.Builder(inflater.context).build().also {
                view.player = it
                it.setMediaItem(MediaItem.fromUri(mediaUrl))
                it.prepare()
                it.play()
            }
        }
        return view
    }

    override fun onDestroyView() {
        player?.release()
        player = null
        super.onDestroyView()
    }
}
