/*
 * Chooses one unit from an adapter: the highest-priority unit labelled "preload", or the
 * highest-priority unit overall when none has that label. It returns null only when adData is null
 * or empty.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class PreloadAdSelector(
    private val dto: IKAdapterDto,
) {
    fun select(): IKAdUnitDto? {
        return maxByPriority(dto.adData?.filter { it.label == "preload" }.orEmpty())
            ?: maxByPriority(dto.adData.orEmpty())
    }

    /**
     * A null adPriority counts as 0. The strict less-than keeps the first of tied units, so
     * priorities 3, 5, 5 pick the first 5.
     */
    private fun maxByPriority(units: Iterable<IKAdUnitDto>): IKAdUnitDto? {
        val iterator = units.iterator()
        if (!iterator.hasNext()) return null
        var best = iterator.next()
        var bestPriority = best.adPriority ?: 0
        while (iterator.hasNext()) {
            val unit = iterator.next()
            val priority = unit.adPriority ?: 0
            if (bestPriority < priority) {
                best = unit
                bestPriority = priority
            }
        }
        return best
    }
}
