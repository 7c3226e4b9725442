package app.ads4

/**
 * The store hub as the ad pickers and the manifest syncer read it: the stored ads and the
 * analytics events' tracker.
 */
internal interface AdRepositoryImpl : AdRepository2 {
    fun getAdvertising(): DatabaseRewardRepository

    fun tracker(): AdEventTracker
}
