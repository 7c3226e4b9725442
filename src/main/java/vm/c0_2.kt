package vm

/**
 * The error handler that a scope reports its failures to (registered as "sdk").
 */
interface c0_2
