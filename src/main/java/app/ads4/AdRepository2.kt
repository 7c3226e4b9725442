package app.ads4

/**
 * The SDK's store hub, holding its advertising, event, reward and analytics stores.
 */
interface AdRepository2 {
    /** Tells each store's listeners that its data changed. */
    fun dispatchAll()
}
