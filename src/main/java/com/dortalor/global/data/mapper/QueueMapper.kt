/*
 * Turns stored queue state into a domain queue, with its locations, start index and start
 * position.
 */
package com.dortalor.global.data.mapper

import com.dortalor.global.data.QueueState
import com.dortalor.global.domain.model.QueueModel

internal fun QueueState.toQueueModel(): QueueModel {
    return QueueModel(
        locations = locationsList,
        startIndex = startIndex,
        startPositionMs = startPositionMs
    )
}
