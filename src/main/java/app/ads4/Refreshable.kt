package app.ads4

/** A store whose cached rows can be cleared and reloaded; its dispatch clears them. */
internal interface Refreshable : Listener {
    fun refresh()

    override fun dispatch() = refresh()
}
