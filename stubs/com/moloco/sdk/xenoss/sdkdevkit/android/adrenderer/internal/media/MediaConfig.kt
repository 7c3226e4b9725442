// Stand-in for the Moloco SDK (not served by any registry): the media config and its default.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class MediaConfig

object MediaConfigDefaults {
    val DEFAULT = MediaConfig()
}
