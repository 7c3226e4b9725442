package vm

/**
 * A coroutine scope that a module builds for one kind of work (load, transaction, token).
 */
interface e0_2
