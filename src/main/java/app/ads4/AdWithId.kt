package app.ads4

/**
 * Adds an ad id on top of the RewardClickTarget built from the same Advertising.
 */
internal class AdWithId(
    val adId: String,
    advertising: Advertising,
) : RewardClickTarget(advertising)
