/*
 * A scan option that carries a Long value; isSelected returns its selected flag.
 */
package app.scanmusic

data class ScanMusicOptionWithSize(
    override val contentRes: Int,
    val value: Long,
    val selected: Boolean
) : ScanOption {
    override val isSelected: Boolean
        get() = selected
}
