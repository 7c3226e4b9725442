package vm

/**
 * The dispatcher that a service runs on, resolved by name ("default_dispatcher", "io_dispatcher").
 */
interface CoroutineDispatcher
