package app.ads4

/**
 * Equality relies on whatever equals AdMarkup2 and AdRenderer define.
 */
internal data class Item(
    val product: AdMarkup2,
    val appSheet: AdRenderer
)
