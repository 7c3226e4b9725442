/*
 * Holds the video ad screen's views as typed fields, so screen code reads each view directly; the
 * root layout itself stays private behind getRoot.
 */
package com.dortalor.sdk.ads

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding

/** The views of R.layout.activity_vast_custom, the video house ad's screen (made by [InflateVastLayoutLambda]). */
class VastAdViewBinding(
    private val rootView: ConstraintLayout,
    val imvVolume: ImageView,
    val interIKAdClose: ImageView,
    val interIKAdCloseContainer: ConstraintLayout,
    val interIKAdTimeAdText: TextView,
    val progressBar: ProgressBar,
    val playerView: PlayerView,
    val progressCircular: ProgressBar,
) : ViewBinding {
    /**
     * ViewBinding's contract: the outermost view of the layout, which is the ConstraintLayout
     * passed in.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
