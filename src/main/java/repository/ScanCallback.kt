package repository

import result.Result2

/** Follows one scan: its start, its progress and, at the end, its summary or its failure. */
interface ScanCallback : (Int, Int, String, List<String>) -> Unit {
    fun onStarted()

    fun onProgress(current: Int, total: Int)

    fun onCompleted(result: Result2<ScanSummary>)

    override fun invoke(current: Int, total: Int, location: String, locations: List<String>) =
        onProgress(current, total)
}
