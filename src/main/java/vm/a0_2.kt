package vm

/**
 * A dispatcher handed to a repository by name (the "io_dispatcher" one).
 */
interface a0_2
