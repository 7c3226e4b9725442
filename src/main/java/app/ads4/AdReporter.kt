package app.ads4

/**
 * Hears the ads of each manifest processed ([enqueueAds]), before their load results are saved.
 */
internal interface AdReporter {
    fun enqueueAds(ads: List<Advertising>)
}
