/*
 * Reshapes each value according to the kind set at construction before passing it downstream; emit
 * holds no state.
 */
package app.songselect.flow

import com.dortalor.global.domain.model.AppError
import model.PlayListWithSongs
import result.Result2
import flow.core.g_2

@Suppress("UNCHECKED_CAST")
class SwitchingFlowCollector(
    val downstream: g_2<Any?>,
    val kind: Int,
) : g_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The second fold function replaces the value with an empty list, so this kind and
                // unlisted kinds still emit a list.
                val list = (value as Result2<List<*>>).fold({ it }, { _ -> emptyList<Any?>() })
                downstream.emit(list)
            }
            1 -> {
                // The original value, not the converted Long, is forwarded.
                val id = (value as Number).toLong()
                // -1 is filtered out
                if (id != -1L) downstream.emit(value)
            }
            2 -> {
                // A null playlist also yields an empty list.
                val list = (value as Result2<PlayListWithSongs?>).fold(
                    { it?.songs ?: emptyList<Any?>() },
                    { _ -> emptyList<Any?>() },
                )
                downstream.emit(list)
            }
            else -> {
                val list = (value as Result2<List<*>>).fold({ it }, { _ -> emptyList<Any?>() })
                downstream.emit(list)
            }
        }
    }

}
