package app.ads4

/** A store whose cached rows can be cleared and reloaded. */
internal interface Refreshable {
    fun refresh()
}
