package app.ads4

import io.tormera.sdk.AdType

/**
 * One ad as the controllers and trackers hand it on: its type, the id of this showing and the
 * advertising it shows. AdvertisingSession adds the settings.
 */
internal open class AdDescriptor(
    val adType: AdType,
    val adId: String?,
    val advertising: Advertising,
)
