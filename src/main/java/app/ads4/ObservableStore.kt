/*
 * Generic store base whose subclasses supply the insert and delete operations; it adds batching
 * and notifies observers registered per entity class after inserts.
 */
package app.ads4

import android.database.sqlite.SQLiteFullException
import app.state.BlockInvoker
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

abstract class ObservableStore<T> {
    private val observers = ConcurrentHashMap<String, Observer>()

    fun addObserver(type: Class<*>, handler: () -> Unit): BlockInvoker {
        val id = UUID.randomUUID().toString()

        observers[id] = Observer(type, handler)

        return BlockInvoker {
            observers.remove(id)
        }
    }

    abstract suspend fun insert(vararg entities: T)
    abstract suspend fun insertAll(vararg entities: T)
    abstract suspend fun insertBatch(entities: List<T>)
    abstract suspend fun deleteAll()

    suspend fun insertInBatches(entities: List<T>) {
        // Splits the list into chunks of at most 500; for example, 1200 entities become
        // insertBatch calls of 500, 500 and 200.
        entities.chunked(500).forEach {
            insertBatch(it)
        }
    }

    suspend fun insertAndNotify(os: Array<out T>) {
        try {
            insert(*os)
        } catch (e: SQLiteFullException) {
        }

        // Observers run when any inserted entity's simple class name matches their type's, even if
        // the insert above hit a full database. An empty array notifies no one.
        if (os.isNotEmpty()) {
            observers.values.forEach { observer ->
                if (os.any { it!!::class.simpleName == observer.type.simpleName }) {
                    observer.handler.invoke()
                }
            }
        }
    }

}
