package com.dortalor.global.data

import org.junit.Assert.assertEquals
import org.junit.Test

class QueueStateTest {
    @Test
    fun savedQueueReplacesTheOldOneAndSurvivesTheStore() {
        val old = queueState { locations.addAll(listOf("/music/a.mp3", "/music/b.mp3")) }
        val saved = old.copy {
            locations.clear()
            locations.addAll(listOf("/music/c.mp3"))
            startIndex = 0
            startPositionMs = 4_200L
        }
        val restored = QueueState.parseFrom(saved.toByteArray())
        assertEquals(listOf("/music/c.mp3"), restored.locationsList)
        assertEquals(4_200L, restored.startPositionMs)
    }
}
