package app.ads4

/**
 * Removes cached files that the stored ads no longer need: [removeRewards] the assets of the ads
 * given, [cleanAppSheetCache] the app sheets no stored ad uses.
 */
internal interface CacheCleaner {
    suspend fun removeRewards(rewards: List<Advertising>)

    suspend fun cleanAppSheetCache()
}
