package media

import android.media.MediaCodecList
import io.tormera.sdk.AdFormat

/**
 * The media formats the device can play, from its decoders (android.media's MediaCodecList).
 * [kind] is kept as given (the manifest loader passes 10); no caller shows what it selects, and the
 * format query is the only member called.
 */
class FormatSupport(val kind: Int) {
    /** The MIME types of [format] that one of the device's decoders takes, each once. */
    fun supportedFormats(format: AdFormat): List<String> =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .filter { !it.isEncoder }
            .flatMap { it.supportedTypes.toList() }
            .filter { it.startsWith(format.mimePrefix) }
            .distinct()
}
