package app.scanmusic

/**
 * Minimum duration choice, in seconds; 0 means no minimum. Its value is compared with the stored
 * duration query to decide whether it is selected.
 */
data class ScanMusicOptionWithDuration(
    override val contentRes: Int,
    val value: Long,
    val selected: Boolean
) : ScanOption {
    override val isSelected: Boolean
        get() = selected
}
