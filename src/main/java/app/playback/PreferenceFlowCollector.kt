/*
 * Turns a flow of LocalPreferences into a flow of one setting from each value.
 */
package app.playback

import com.dortalor.global.data.LocalPreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards one setting of each emitted [LocalPreferences]; [kind] selects which one.
 */
class PreferenceFlowCollector(
    val collector: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 0 gives enableEqualizer, 1 gives presetSelected, and any other number gives
        // pauseToDetach; a non-LocalPreferences value throws ClassCastException.
        when (kind) {
            0 -> collector.emit((value as LocalPreferences).enableEqualizer)
            1 -> collector.emit((value as LocalPreferences).presetSelected)
            else -> collector.emit((value as LocalPreferences).pauseToDetach)
        }
    }
}
