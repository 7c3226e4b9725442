/*
 * Clears a buffer slot when disposed, while holding a lock on the slots object.
 */
package flow.core

import coroutines.CancellableContinuation2
import coroutines.DisposableHandle

class SlotCleanupHandle(
    val slots: kotlinx.coroutines.flow.l_2,
    val index: Long,
    val value:  Any?,
    val continuation: CancellableContinuation2<*>,
) : DisposableHandle {
    override fun dispose() {
        synchronized(slots) {
            if (index < slots.o()) return
            // The slot position is the index masked by size minus one: index 9 in an 8-slot buffer
            // maps to slot 1.
            val buffer = slots.j!!
            // Only clear the slot if it still holds this handle.
            if (buffer[index.toInt() and (buffer.size - 1)] === this) {
                MutableStateFlow.setBufferAt(buffer, index, MutableStateFlow.NULL_VALUE)
                slots.j()
            }
        }
    }
}
