package app.home

import app.logging.AppLog
import com.dortalor.global.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector
import result.AppResult
import result.Failure

class AlbumCountCollector(private val delegate: FlowCollector<List<*>>) : FlowCollector<AppResult<List<*>, AppError>> {
    override suspend fun emit(value: AppResult<List<*>, AppError>) {
        // A Failure becomes an empty list, so the delegate always receives a list and never the
        // error.
        val result: List<*> = when (val resultValue = value.rawValue) {
            !is Failure -> {
                val albums = resultValue as List<*>
                AppLog.tag("HomeViewModel")
                // Logs only the count, not the albums themselves.
                AppLog.d("albumWithSongCount: ${albums.size}")
                albums
            }

            else -> {
                val error: AppError = value.error
                AppLog.tag("HomeViewModel")
                AppLog.e("Error albumWithSongCount:")
                emptyList<Any>()
            }
        }
        delegate.emit(result)
    }
}
