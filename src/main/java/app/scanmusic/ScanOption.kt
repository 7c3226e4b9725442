package app.scanmusic

/**
 * One choice of the scan screen: its label and whether it is chosen.
 */
interface ScanOption {
    val contentRes: Int

    val isSelected: Boolean
}
