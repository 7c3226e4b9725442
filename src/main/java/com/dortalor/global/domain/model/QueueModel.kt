/*
 * Start request for a queue: item locations, start index and start offset in milliseconds. @Keep
 * protects it from shrinking.
 */
package com.dortalor.global.domain.model

import androidx.annotation.Keep

@Keep
data class QueueModel(val locations: List<String>, val startIndex: Int, val startPositionMs: Long)
