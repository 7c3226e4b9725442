package vm

/**
 * A job that ends the work started under it (the public API's job, or a call's context).
 */
interface AdCloseHandler
