package attributes

/**
 * The key under which a client plugin keeps its configuration among a request's attributes; keys with the same
 * name are the same key.
 */
data class NamedKey(val name: String) {
    override fun toString(): String = "AttributeKey: $name"
}
