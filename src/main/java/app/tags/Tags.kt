/*
 * Wraps a map of tags, with a shared EMPTY instance.
 */
package app.tags

data class Tags(val tags: Map<*, *>) {
    companion object {
        val EMPTY = Tags(emptyMap<Any?, Any?>())
    }
}
