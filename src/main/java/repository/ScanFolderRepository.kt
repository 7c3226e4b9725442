package repository

/**
 * Scans the device's audio into the library. The listener gets (scanned, total, current location,
 * locations found); a ScanCallback also gets the start and the summary.
 */
interface ScanFolderRepository {
    suspend fun firstScanAllFolder(statusListener: ((Int, Int, String, List<String>) -> Unit)?)

    fun scanAndRemoveIfNeed(statusListener: ((Int, Int, String, List<String>) -> Unit)?)
}
