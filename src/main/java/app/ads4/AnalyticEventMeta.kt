/*
 * An analytics event name with a mutable payload map, empty by default.
 */
package app.ads4

data class AnalyticEventMeta(
    val name: String,
    val payload: HashMap<String, Any?>
) {

    constructor(name: String) : this(name, HashMap())
}
