package vm

/**
 * The outcome of one load that its listener reports (true when an ad is ready, false otherwise).
 */
interface r_2
