/*
 * Checks that the play queue's local data source, taken from the app's singleton component, keeps
 * its rows in the queue state repository. The stored locations follow inserts and deletes, and
 * getQueue and observeQueue read them back as QueueEntity rows.
 */
package com.dortalor.global.data.datasource.local

import com.dortalor.global.data.database.entity.QueueEntity
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The play queue's local source over the app's queue state store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShowCaseApplication::class)
class QueueLocalDataSourceImplTest {
    /**
     * This is a getter, so each use reads the component of the application Robolectric built for
     * the running test.
     */
    private val component
        get() = (RuntimeEnvironment.getApplication() as ShowCaseApplication).generatedComponent() as AppSingletonComponent

    @Test
    fun queueRowsAreTheLocationsOfTheStoredQueueState() = runBlocking {
        val source = AppSingletonComponent.queueLocalDataSource(component)
        val (a, b, c) = listOf("/music/a.mp3", "/music/b.mp3", "/music/c.mp3").map(::QueueEntity)

        source.insertQueue(listOf(a, b, c))
        source.deleteSongInQueue(b)

        // After b is deleted, a and c stay in their inserted order in the shared queue state, not
        // only in the source's own view.
        assertEquals(listOf(a.location, c.location), AppSingletonComponent.queueStateRepository(component).queueStateFlow.first().locations)
        assertEquals(listOf(a, c), source.getQueue().getOrNull())
        source.clearQueue()
        // A cleared queue reads as an empty list, not as a failure.
        assertEquals(emptyList<QueueEntity>(), source.observeQueue().first().getOrNull())
    }
}
