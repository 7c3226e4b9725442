/*
 * Inflates the activity_vast_custom layout for an AdFragment and gathers its views into a
 * VastAdViewBinding, acting as a no-argument function that returns the binding. Required views are
 * looked up in a fixed order. Before each check, rootId is overwritten with the id just looked up,
 * so when a lookup returns null the thrown NullPointerException names the first missing view. The
 * videoPlayerContainer must be present for success, but it is not passed into the binding.
 */
package com.dortalor.sdk.ads

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.music.mp3.audio.musicplayer.R

/**
 * Lambda function to inflate the VastAdViewBinding layout.
 *
 * @property activity The AdFragment instance where the layout will be inflated.
 */
class InflateVastLayoutLambda(
    private val activity: AdFragment
) : () -> VastAdViewBinding {

    /**
     * Invoke method that performs the inflation of the VastAdViewBinding layout.
     *
     * @return The inflated VastAdViewBinding instance.
     */
    override fun invoke(): VastAdViewBinding {
        // Inflate the activity_vast_custom layout
        var rootId = R.layout.activity_vast_custom
        val inflater = activity.layoutInflater
        // With a null parent and attachToRoot set to false, the root comes back detached. The cast
        // throws ClassCastException, not the NullPointerException below, if the layout's root is
        // not a ConstraintLayout.
        val root = inflater.inflate(rootId, null, false) as ConstraintLayout
        
        // Find views in the inflated layout
        val imvVolume = root.findViewById(R.id.imvVolume) as ImageView?
        rootId = R.id.imvVolume
        // Each nested check runs only if the previous view was found, and rootId already holds the
        // id just looked up, so falling out at any level reports that id.
        if (imvVolume != null) {
            val interIKAd_Close = root.findViewById(R.id.interIKAd_Close) as ImageView?
            rootId = R.id.interIKAd_Close
            if (interIKAd_Close != null) {
                val interIKAd_closeContainer = root.findViewById(R.id.interIKAd_closeContainer) as ConstraintLayout?
                rootId = R.id.interIKAd_closeContainer
                if (interIKAd_closeContainer != null) {
                    val interIKAd_timeAdText = root.findViewById(R.id.interIKAd_timeAdText) as TextView?
                    rootId = R.id.interIKAd_timeAdText
                    // For example, if interIKAd_timeAdText is absent, rootId equals
                    // R.id.interIKAd_timeAdText when this check fails, and the error message names
                    // that resource.
                    if (interIKAd_timeAdText != null) {
                        val linearProgress = root.findViewById(R.id.linearProgress) as ProgressBar?
                        rootId = R.id.linearProgress
                        if (linearProgress != null) {
                            val playerView = root.findViewById(R.id.playerView) as PlayerView?
                            rootId = R.id.playerView
                            if (playerView != null) {
                                val progressCircular = root.findViewById(R.id.progress_circular) as ProgressBar?
                                rootId = R.id.progress_circular
                                if (progressCircular != null) {
                                    val videoPlayerContainer = root.findViewById(R.id.videoPlayerContainer) as RelativeLayout?
                                    rootId = R.id.videoPlayerContainer
                                    // Reaching here means all eight lookups succeeded. The binding
                                    // receives the root plus seven views, and videoPlayerContainer
                                    // is only checked for presence.
                                    if (videoPlayerContainer != null) {
                                        // Return the VastAdViewBinding instance with all views inflated
                                        return VastAdViewBinding(
                                            root as ConstraintLayout, // root view
                                            imvVolume, // imvVolume
                                            interIKAd_Close, // interIKAd_Close
                                            interIKAd_closeContainer, // interIKAd_closeContainer
                                            interIKAd_timeAdText, // interIKAd_timeAdText
                                            linearProgress, // linearProgress
                                            playerView, // playerView
                                            progressCircular // progress_circular
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If any of the views are missing, throw an exception
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(rootId)}")
    }
}
