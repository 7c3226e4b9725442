/*
 * An immutable set backed by a persistent hash map whose keys are the elements, so membership and
 * size come straight from that map. Iteration hands both root and the map to
 * PersistentHashSetIterator.
 */
package app.collections.persistent

import immutable.PersistentSet
import immutablemap.PersistentHashMap
import marker.NullMarker

class PersistentHashSet<E>(
    @JvmField val root: Any?,
    @JvmField val ownership: Any?,
    @JvmField val hashMap: PersistentHashMap<E, Any?>
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {
        /** The empty set singleton. */
        @JvmField
        val EMPTY = PersistentHashSet<Any?>(NullMarker, NullMarker, PersistentHashMap.EMPTY as PersistentHashMap<Any?, Any?>)
    }

    /**
     * Only key presence counts; the values stored in the map play no part in membership.
     */
    override fun contains(element: E): Boolean = hashMap.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentHashSetIterator(root, hashMap)

    override val size: Int
        get() = hashMap.size
}
