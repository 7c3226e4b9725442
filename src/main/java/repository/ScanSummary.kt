package repository

/** What a scan changed: the songs now in the library, and how many were added and removed. */
data class ScanSummary(val songCount: Int, val added: Int, val removed: Int)
