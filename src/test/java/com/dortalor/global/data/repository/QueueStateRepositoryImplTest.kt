/*
 * Runs QueueStateRepositoryImpl over a QueueStateProviderImpl and a DataStore file in a temporary
 * folder. It checks the empty default, that each save replaces the whole queue, and that the last
 * save is read back after a new instance opens the same file. The first scope is cancelled and
 * joined before reopening, so only one DataStore is active on the file at a time.
 */
package com.dortalor.global.data.repository

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import app.coroutine.DefaultAppCoroutineScope
import app.coroutine.DefaultCoroutineScopeProvider
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.data.datasource.datastore.DataStoreModule
import com.dortalor.global.data.datasource.datastore.QueueStateProviderImpl
import com.dortalor.global.domain.model.QueueModel
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueueStateRepositoryImplTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * This builds the whole stack on queue_state.pb under the given scope. Calling it again with a
     * new scope opens the same file afresh.
     */
    private fun open(scope: DefaultAppCoroutineScope) = QueueStateRepositoryImpl(QueueStateProviderImpl(
        DataStoreFactory.create(DataStoreModule.userLocalSerializer(), scope = scope) { File(tmp.root, "queue_state.pb") },
        scope))

    @Test
    fun aSavedQueueReplacesTheOldOneAndIsRestoredAfterReopening() = runBlocking {
        val scope = DefaultAppCoroutineScope(DefaultCoroutineScopeProvider())
        val queue = open(scope)
        // A file with nothing stored reads as no locations, with both numbers at zero.
        assertEquals(QueueModel(emptyList(), 0, 0L), queue.queueStateFlow.first())
        queue.saveQueueState(listOf("/a.mp3", "/b.mp3"), 1, 900L)
        queue.queueStateFlow.awaitFirst { it.locations.size == 2 }
        // The second save has fewer locations than the first, so a merge would leave /b.mp3
        // behind. Waiting for exactly /c.mp3 checks that the whole queue was replaced.
        queue.saveQueueState(listOf("/c.mp3"), 0, 4_200L)
        queue.queueStateFlow.awaitFirst { it.locations == listOf("/c.mp3") }
        scope.coroutineContext[Job]!!.cancelAndJoin()

        val restored = open(DefaultAppCoroutineScope(DefaultCoroutineScopeProvider())).queueStateFlow.first()
        // Both numbers from the last save, 0 and 4200, come back with it, not the 1 and 900 saved
        // earlier.
        assertEquals(QueueModel(listOf("/c.mp3"), 0, 4_200L), restored)
    }
}
