/*
 * Unwraps each emitted Result2 and forwards a plain list to the delegate. A non-Failure value is
 * logged by size and passed on, while a Failure becomes an empty list, so the delegate never
 * receives an error.
 */
package app.home

import app.logging.AppLog
import com.dortalor.global.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector
import result.Result2
import result.Failure

class AlbumCountCollector(private val delegate: FlowCollector<List<*>>) : FlowCollector<Result2<List<*>>> {
    override suspend fun emit(value: Result2<List<*>>) {
        val result: List<*> = when (val resultValue = value.value) {
            !is Failure -> {
                // The cast assumes any non-Failure value is a List; any other type throws
                // ClassCastException.
                val albums = resultValue as List<*>
                AppLog.tag("HomeViewModel")
                AppLog.d("albumWithSongCount: ${albums.size}")
                albums
            }

            else -> {
                val error = value.unwrapError()
                AppLog.tag("HomeViewModel")
                AppLog.e("Error albumWithSongCount:")
                emptyList<Any>()
            }
        }
        delegate.emit(result)
    }
}
