/*
 * Holds the scan screen's state: the three lists of filter options plus the progress, current path
 * and song count. The companion supplies the starting option lists.
 */
package app.scanmusic

import com.music.mp3.audio.musicplayer.R

data class ScanMusicUiState(
    val durationOption: List<ScanMusicOptionWithDuration>,
    val sizeOption: List<ScanMusicOptionWithSize>,
    val formatOption: List<ScanMusicOptionWithFormat>,
    val processScan: Int? = null,
    val songPath: String = "",
    val totalSong: Int = 0
){
    companion object {

        /**
         * The options are 30, 60 and 90, with 30 selected by default; the option labelled
         * unlimited carries 0 rather than a positive limit.
         */
        val defaultDurationOptions = listOf(
            ScanMusicOptionWithDuration(R.string.sec_30, 30, true),
            ScanMusicOptionWithDuration(R.string.sec_60, 60, false),
            ScanMusicOptionWithDuration(R.string.sec_90, 90, false),
            ScanMusicOptionWithDuration(R.string.unlimited, 0, false),
        )

        /**
         * Same pattern for size: exactly one entry, 50, starts selected, out of 50, 100, 300 and
         * 1000.
         */
        val defaultSizeOptions = listOf(
            ScanMusicOptionWithSize(R.string.kb_50, 50, true),
            ScanMusicOptionWithSize(R.string.kb_100, 100, false),
            ScanMusicOptionWithSize(R.string.kb_300, 300, false),
            ScanMusicOptionWithSize(R.string.kb_1000, 1000, false),
        )

        /**
         * Each option can list several MIME types, as wav does with two. Five formats, mpeg
         * through flac, start selected and the other seven start unselected.
         */
        val defaultFormatOptions = listOf(
            ScanMusicOptionWithFormat(R.string.mpeg, true, listOf("audio/mpeg")),
            ScanMusicOptionWithFormat(R.string.mp3, true, listOf("audio/mp3")),
            ScanMusicOptionWithFormat(
                R.string.wav,
                true,
                listOf("audio/wav", "audio/x-wav")
            ),
            ScanMusicOptionWithFormat(R.string.ogg, true, listOf("audio/ogg")),
            ScanMusicOptionWithFormat(R.string.flac, true, listOf("audio/flac")),
            ScanMusicOptionWithFormat(R.string.aac, false, listOf("audio/aac")),
            ScanMusicOptionWithFormat(R.string.opus, false, listOf("audio/opus")),
            ScanMusicOptionWithFormat(R.string.x_ms_wma, false, listOf("audio/x-ms-wma")),
            ScanMusicOptionWithFormat(R.string.gpp, false, listOf("audio/3gpp")),
            ScanMusicOptionWithFormat(R.string.x_m4a, false, listOf("audio/x-m4a")),
            ScanMusicOptionWithFormat(R.string.x_xmf, false, listOf("audio/x-xmf")),
            ScanMusicOptionWithFormat(R.string.x_ms_asf, false, listOf("audio/x-ms-asf")),
        )
    }
}
