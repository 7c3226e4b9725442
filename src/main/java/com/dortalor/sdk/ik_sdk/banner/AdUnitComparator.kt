package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdPriorityComparator

/** Orders (adNetwork, showPriority, adUnit) triples by the adapter's show priority, highest first. */
internal class AdUnitComparator : Comparator<Triple<String, Int, IKAdUnitDto>> {
    override fun compare(a: Triple<String, Int, IKAdUnitDto>, b: Triple<String, Int, IKAdUnitDto>): Int =
        b.second.compareTo(a.second)
}

/** [first]'s order; its ties go by the unit's priority, highest first (as AdUnitSortLambda sorts). */
internal class ChainedAdUnitComparator(
    private val first: Comparator<Triple<String, Int, IKAdUnitDto>>
) : Comparator<Triple<String, Int, IKAdUnitDto>> {
    override fun compare(a: Triple<String, Int, IKAdUnitDto>, b: Triple<String, Int, IKAdUnitDto>): Int {
        val order = first.compare(a, b)
        return if (order != 0) order else AdPriorityComparator().compare(a.third, b.third)
    }
}
