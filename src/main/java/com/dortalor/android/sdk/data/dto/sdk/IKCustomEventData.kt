package com.dortalor.android.sdk.data.dto.sdk

/** A unit of a custom-event network (FairBid placements): its priority, unit id and timeout. */
class IKCustomEventData(
    val priority: Int? = 0,
    val adUnitId: String = "",
    val timeout: Long = 0L,
) {
    val p: Int?
        get() = priority

    val unitValue: String
        get() = adUnitId

    val timeValue: Long
        get() = timeout

    val adPriority: Int
        get() = priority ?: 0

    var isLoading: Boolean = false
}
