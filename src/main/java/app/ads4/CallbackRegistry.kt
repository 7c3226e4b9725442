/*
 * Thread-safe registry of callbacks keyed by random ids; each registration returns a BlockInvoker
 * that removes just that callback when invoked.
 */
package app.ads4

import app.state.BlockInvoker
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal abstract class CallbackRegistry(val tracker: LogConfig) {
    val callbacks = ConcurrentHashMap<String, (Any?) -> Unit>()

    fun addListener(callback: (Any?) -> Unit): BlockInvoker {
        val id = UUID.randomUUID().toString()
        tracker.debug("register - identifier = $id")

        callbacks[id] = callback

        return BlockInvoker {
            callbacks.remove(id)
        }
    }
}
