package app.ads4

/**
 * Pairs an entity class with the handler that ObservableStore runs after matching inserts.
 */
data class Observer(val type: Class<*>, val handler: () -> Unit)
