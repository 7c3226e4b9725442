/*
 * Keeps observers in a set backed by WeakHashMap, held only weakly.
 */
package preview

import java.util.Collections
import java.util.WeakHashMap

class WeakObserverSet : ObserverTracker {
    val observers: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())
}
