package app.ads4

/**
 * Equality relies on whatever equals RewardClickTarget and AdRenderer define.
 */
internal data class Item(
    val product: RewardClickTarget,
    val appSheet: WebViewAdRenderer
)
