/*
 * Unwraps each Result2 from upstream into a plain list and hands it to the delegate collector. The
 * kind decides what a failure becomes: null for 0, an empty list for any other value.
 */
package app.artist

import com.dortalor.global.domain.model.AppError
import result.Failure
import result.Result2
import flow.core.g_2

class ArtistSongsFlowCollector(
    val delegate: g_2<Any?>,
    val kind: Int
) : g_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A failed result is passed on as null
                val list = when (val state = (value as Result2<*>).value) {
                    // A success value must be a list or null, or this cast throws.
                    !is Failure -> state as List<*>?
                    else -> {
                        // The error must be an AppError, or the cast throws instead of emitting.
                        Result2.unwrapError(state) as AppError
                        null
                    }
                }
                delegate.emit(list)
            }

            else -> {
                // A failed result is passed on as an empty list
                val list = when (val state = (value as Result2<*>).value) {
                    !is Failure -> state as List<*>?
                    else -> {
                        Result2.unwrapError(state) as AppError
                        emptyList<Any?>()
                    }
                }
                delegate.emit(list)
            }
        }
    }
}
