/*
 * Unwraps Result2 emissions before passing them downstream, so the downstream collector receives a
 * plain value instead of a result. A success is passed on as a List in mode 0 or as an
 * ArtistWithSongs otherwise. A failure becomes an empty list or ArtistWithSongs.EMPTY instead, and
 * its error is only cast and then dropped.
 */
package app.ui.artistdetail

import com.dortalor.global.domain.model.AppError
import model.ArtistWithSongs
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Result2

class ArtistSongsCollector<T>(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The raw value is either a Failure or the success payload itself, which the branches
        // below tell apart.
        val result = value as Result2<*>
        val raw = result.value
        when (mode) {
            0 -> {
                val list = if (raw !is Failure) {
                    raw as List<*>
                } else {
                    // a failure is expected to carry an AppError
                    result.errorOrNull() as AppError
                    emptyList<Any?>()
                }
                downstream.emit(list)
            }
            else -> {
                val artistWithSongs = if (raw !is Failure) {
                    raw as ArtistWithSongs
                } else {
                    // a failure is expected to carry an AppError
                    result.errorOrNull() as AppError
                    ArtistWithSongs.EMPTY
                }
                downstream.emit(artistWithSongs)
            }
        }
    }
}
