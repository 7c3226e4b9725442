/*
 * Format scan option whose value lists the MIME types it matches.
 */
package app.scanmusic

import androidx.annotation.StringRes

data class ScanMusicOptionWithFormat(
    @StringRes override val contentRes: Int,
    override val isSelected: Boolean,
    val value: List<String>
) : ScanOption
