package vm

/**
 * A coroutine scope (the one of the open-measurement work).
 */
interface CoroutineScope
