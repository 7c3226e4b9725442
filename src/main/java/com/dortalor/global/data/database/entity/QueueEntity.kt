package com.dortalor.global.data.database.entity

/**
 * One song of the play queue, by its location. The queue is stored in the queue state DataStore
 * (QueueState.locations), in play order.
 */
data class QueueEntity(val location: String)
