/*
 * Holds a static reference to DefaultFactory.INSTANCE, set when the object loads.
 */
package androidx.window.layout

object WindowLayoutConstants {
    init {
        WindowLayoutTracker::class.simpleName
    }

    @JvmField
    val factory: DefaultFactory = DefaultFactory.INSTANCE
}
