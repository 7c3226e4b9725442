package app.ads4

/**
 * Adds an ad id on top of AdMarkup2 built from the same Advertising.
 */
class AdWithId(
    val adId: String,
    advertising: Advertising,
) : AdMarkup2(advertising)
