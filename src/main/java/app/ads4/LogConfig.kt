package app.ads4

/**
 * Neither constructor keeps its argument, so every instance is equivalent.
 */
internal class LogConfig {
    constructor(logTag: String)

    constructor()
}
