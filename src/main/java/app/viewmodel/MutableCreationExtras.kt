/*
 * Starts from the entries of initialExtras, which default to none, and lets callers read and
 * overwrite values by key.
 */
package app.viewmodel

internal class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(key: CreationExtras.Key<T>): T? {
        return map[key] as T?
    }

    operator fun <T : Any> set(key: CreationExtras.Key<T>, t: T?) {
        map[key] = t
    }
}
