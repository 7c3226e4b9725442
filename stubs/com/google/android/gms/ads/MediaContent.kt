// Stand-in for Google Mobile Ads' MediaContent and VideoController (not served): a native ad's
// media, with the controller of its video (the stand-in's placeholder ads have none).
package com.google.android.gms.ads

interface MediaContent {
    val videoController: VideoController?
}

class VideoController {
    var isMuted: Boolean = true
        private set

    fun hasVideoContent(): Boolean = false

    fun mute(muted: Boolean) {
        isMuted = muted
    }
}
