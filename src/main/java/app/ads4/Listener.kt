package app.ads4

/**
 * A store or synchronizer that CompositeTracker tells to dispatch its pending work.
 */
interface Listener {
    fun dispatch()
}
