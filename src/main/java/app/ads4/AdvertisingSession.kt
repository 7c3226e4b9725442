/*
 * An AdDescriptor that also carries the AdSlot settings for this session.
 */
package app.ads4

import io.tormera.sdk.AdType

internal class AdvertisingSession(type: AdType, adId: String?, advertising: Advertising,
                         val settings: AdSlot
) : AdDescriptor(type, adId, advertising)
