package app.ads4

/**
 * The common base of the SDK's Room DAOs.
 */
abstract class BannerManager
