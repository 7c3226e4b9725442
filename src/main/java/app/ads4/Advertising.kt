/*
 * Holds one ad's identity, media type, duration, source, tracking, config, auction, target app,
 * optional campaign, outdated flag and asset. It overrides hashCode and toString. hashCode folds
 * each field in turn as result * 31 plus the field's hash. Because isOutdated is a var and feeds
 * the hash, changing it changes the hash of an ad already stored in a hash-based set or map.
 */
package app.ads4

internal data class Advertising(
    val id: String,
    val type: Int,
    val contentType: String,
    val duration: Int,
    val source: AdvertisingSource,
    val tracker: AdvertisingTracker,
    val config: AdvertisingConfig,
    val auction: AdvertisingAuction,
    val targetApp: TargetApp,
    val campaignId: String?,
    var isOutdated: Boolean,
    val asset: BaseResult
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        // type is a 1-based code where 0 stands for no type
        result = result * 31 + (if (type == 0) 0 else type - 1)
        result = result * 31 + contentType.hashCode()
        result = result * 31 + duration
        result = result * 31 + source.hashCode()
        result = result * 31 + tracker.hashCode()
        result = result * 31 + config.hashCode()
        result = result * 31 + auction.hashCode()
        result = result * 31 + targetApp.hashCode()
        result = result * 31 + (campaignId?.hashCode() ?: 0)
        result = result * 31 + (if (isOutdated) 1 else 0)
        result = result * 31 + asset.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Advertising(id=")
        sb.append(id)
        sb.append(", type=")
        // Only type 1 is printed as VAST; every other value, including 0 and 2, prints as null.
        sb.append(if (type == 1) "VAST" else "null")
        sb.append(", contentType=")
        sb.append(contentType)
        sb.append(", duration=")
        sb.append(duration)
        sb.append(", source=")
        sb.append(source)
        sb.append(", tracker=")
        sb.append(tracker)
        sb.append(", config=")
        sb.append(config)
        sb.append(", auction=")
        sb.append(auction)
        sb.append(", targetApp=")
        sb.append(targetApp)
        sb.append(", campaignId=")
        sb.append(campaignId)
        sb.append(", isOutdated=")
        sb.append(isOutdated)
        sb.append(", asset=")
        sb.append(asset)
        sb.append(')')
        return sb.toString()
    }
}
