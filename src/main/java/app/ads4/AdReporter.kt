package app.ads4

/**
 * Hears the ads of each manifest processed ([enqueueAds]), before their load results are saved.
 */
internal interface AdReporter {
    fun enqueueAds(ads: List<Advertising>)

    /** Loads again the app sheets not loaded yet (the full-screen show does, while its ad shows). */
    fun reloadCache()
}
