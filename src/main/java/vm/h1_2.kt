package vm

/**
 * The parent job that a scope's work runs under (registered as "public_job").
 */
interface h1_2
