package app.listener

/**
 * The caller's handle on a splash/preload ad load: the load listeners take it and keep it, the
 * load's outcome is not handed back through it.
 */
interface AdConfig2
