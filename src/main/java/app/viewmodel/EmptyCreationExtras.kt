/*
 * Holds no extras, so every key lookup returns null.
 */
package app.viewmodel

internal object EmptyCreationExtras : CreationExtras() {
    override fun <T : Any> get(key: CreationExtras.Key<T>): T? {
        return null
    }
}
