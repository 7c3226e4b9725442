// Stand-in for Google Mobile Ads' VideoOptions (not served): a plain options object that keeps
// whether a native ad's video starts muted.
package com.google.android.gms.ads

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var startMuted = true

        fun setStartMuted(muted: Boolean): Builder = apply { startMuted = muted }

        fun build(): VideoOptions = VideoOptions(startMuted)
    }
}
