package app.imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.tags.PlayingState

class UriCacheKeyer : CacheKeyer {
    /**
     * data must be a Uri, or the cast throws ClassCastException.
     */
    override fun key(
        data: Any,
        state: PlayingState
    ): String = with(data as Uri) {
        if (scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource images may differ between day and night mode, so the key carries the night bits
            "$this-${state.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            // Other schemes are keyed by the plain URI string, so day and night share one entry.
            toString()
        }
    }
}
