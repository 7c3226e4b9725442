/*
 * Acts as one FlowCollector that picks, by the stepIndex fixed at construction, a filter or
 * mapping step and forwards its result to the wrapped downstream collector. Each emit first casts
 * the incoming value to the type its step expects, so a value of another type throws
 * ClassCastException before anything reaches downstream. Filtering steps emit nothing for rejected
 * values, while mapping steps emit one transformed value per input.
 */
package app.flow.transform

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.domain.model.AppError
import com.dortalor.global.domain.model.Song
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2
import kotlinx.coroutines.flow.FlowCollector
import result.a_2
import result.b_2
import zl.k_2

// Shared collector: stepIndex selects the filter or mapping applied before forwarding to downstream.
class StepCollector(
    private val downstream: FlowCollector<Any?>,
    private val stepIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any index outside 0 to 9, including a negative one, falls to the else branch, which
        // behaves like step 9.
        when (stepIndex) {
            0 -> {
                val map = value as Map<*, *>
                // Empty maps are dropped, so downstream sees only maps with at least one entry.
                if (map.isNotEmpty()) downstream.emit(map)
            }
            1 -> {
                // Null and instances of other p_2 subtypes are dropped; only o_2 instances pass
                // through.
                val message = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p_2?
                if (message is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.o_2) downstream.emit(message)
            }
            2 -> {
                val resultCode = value as k_2
                // Only a b value of 0 passes; any other value, such as 1, is filtered out.
                if (resultCode.b == 0) {
                    downstream.emit(resultCode)
                }
            }
            3 -> {
                // Maps to a Boolean: n_2 and p_2 read a flag through their a field, o_2 and null
                // give false, and any other subtype throws NoWhenBranchMatchedException.
                val currentAd = value as q_2?
                downstream.emit(
                    when (currentAd) {
                        is n_2 -> (currentAd.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.f_2).m
                        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p_2 -> (currentAd.a as g_2).q
                        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o_2, null -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            4 -> {
                val resultCode = value as k_2
                // A b of 0 maps to the shared c_2.a, while any other code, such as 3, becomes
                // d_2(3) carrying that code.
                val renderState: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.f_2 =
                    if (resultCode.b == 0) {
                        c_2.a
                    } else {
                        d_2(resultCode.b)
                    }
                downstream.emit(renderState)
            }
            5 -> {
                // A null input emits null instead of reading b.
                val vastResource = value as s_2?
                downstream.emit(vastResource?.b)
            }
            6 -> {
                val localPreferences = value as LocalPreferences
                downstream.emit(localPreferences.getIsFirstTimeScan())
            }
            7 -> {
                val videoId = value as String
                // Blank ids such as "" or "   " are dropped.
                if (videoId.isNotBlank()) {
                    downstream.emit(videoId)
                }
            }
            8 -> {
                val inner = (value as b_2<*, *>).a
                // A failed result falls back to the empty song
                val song = if (inner !is a_2) {
                    // A successful inner value is emitted as a Song, and a null inner value stays
                    // null.
                    inner as Song?
                } else {
                    // The cast requires the failure payload to be an AppError, otherwise
                    // ClassCastException is thrown.
                    b_2.a(inner) as AppError
                    Song.EMPTY
                }
                downstream.emit(song)
            }
            9 -> {
                val inner = (value as b_2<*, *>).a
                // A failed result falls back to an empty list
                val list = if (inner !is a_2) {
                    // Same unwrapping as step 8, but the success value is a possibly null list.
                    inner as List<*>?
                } else {
                    b_2.a(inner) as AppError
                    emptyList<Any?>()
                }
                downstream.emit(list)
            }
            else -> {
                // Handles every index not matched above exactly as step 9 does.
                val inner = (value as b_2<*, *>).a
                // A failed result falls back to an empty list
                val list = if (inner !is a_2) {
                    inner as List<*>?
                } else {
                    b_2.a(inner) as AppError
                    emptyList<Any?>()
                }
                downstream.emit(list)
            }
        }
    }
}
