package app.ads4

/**
 * A store whose dispatch schedules its background sync.
 */
interface PausedState : Listener {
    fun scheduleSync()

    override fun dispatch() = scheduleSync()
}
