/*
 * Holds per-app ad configuration that Gson fills from JSON, with each property bound to its key by
 * @SerializedName and left null when the key is absent. Gson builds the instance through the
 * no-argument constructor and writes the fields by reflection, so the null initializers are only
 * defaults. equals, hashCode and toString walk the same 28 fields in declaration order, private
 * ones included, so two parsed payloads compare by value. A field added here must go into all
 * three methods to keep equal objects hashing alike.
 */
package app.ads4

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * It is not a data class, so the value methods below are written by hand. Nothing here checks
 * values, so a zero or negative delay arrives exactly as sent.
 */
class MetaDTO {
    @SerializedName("app_id")
    val appId: String? = null

    /**
     * Private, so no outside code can read it. It still counts in equals, hashCode and toString,
     * and two configs differing only here are unequal.
     */
    @SerializedName("app_store_id")
    private val appStoreId: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("platform")
    private val platform: String? = null

    @SerializedName("bundle_id")
    val bundleId: String? = null

    @SerializedName("publisher_id")
    val publisherId: String? = null

    @SerializedName("publisher_name")
    private val publisherName: String? = null

    @SerializedName("user_agent")
    val userAgent: String? = null

    @SerializedName("region")
    val region: String? = null

    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing. Readers must
     * choose their own default for null.
     */
    @SerializedName("test_mode_enabled")
    val testModeEnabled: Boolean? = null

    @SerializedName("offline_appsheet_enabled")
    val offlineAppSheetEnabled: Boolean? = null

    @SerializedName("claim_reward_close_enabled")
    val claimRewardCloseEnabled: Boolean? = null

    /**
     * Only the property name carries the Seconds suffix, not the key. Renaming the property is
     * harmless, but the annotation string must match the payload.
     */
    @SerializedName("claim_reward_close_timeout")
    val claimRewardCloseTimeoutSeconds: Int? = null

    @SerializedName("claim_reward_automatic_appsheet_enabled")
    val claimRewardAutomaticAppsheetEnabled: Boolean? = null

    @SerializedName("claim_reward_automatic_appsheet_delay")
    val claimRewardAutomaticAppsheetDelaySeconds: Int? = null

    @SerializedName("ad_completion_automatic_appsheet_enabled")
    val adCompletionAutomaticAppsheetEnabled: Boolean? = null

    @SerializedName("ad_completion_automatic_appsheet_delay")
    val adCompletionAutomaticAppsheetDelaySeconds: Int? = null

    /**
     * The key and property word orders differ. Binding depends only on the annotation string.
     */
    @SerializedName("playback_skip_interstitial_enabled")
    val playbackInterstitialSkipEnabled: Boolean? = null

    @SerializedName("playback_skip_interstitial_delay")
    val playbackSkipInterstitialDelaySeconds: Int? = null

    /**
     * The key has no rewarded qualifier; only the property name adds it, pairing this flag and the
     * delay below with the interstitial pair above.
     */
    @SerializedName("playback_skip_enabled")
    val playbackSkipRewardedEnabled: Boolean? = null

    @SerializedName("playback_skip_delay")
    val playbackSkipRewardedDelaySeconds: Int? = null

    @SerializedName("is_fullscreen_cta_enabled")
    val isFullscreenCTAEnabled: Boolean? = null

    @SerializedName("banner_ad_roller_timeout_seconds")
    val bannerAdRollerTimeoutSeconds: Int? = null

    @SerializedName("is_event_detailed_reason_enabled")
    val isEventDetailedReasonEnabled: Boolean? = null

    @SerializedName("give_offline_reward_for_app_force_close")
    val giveOfflineRewardForAppForceClose: Boolean? = null

    /**
     * Private list that Gson fills from a JSON array, or leaves null when the key is missing.
     * equals compares it element by element in order, so ["a","b"] and ["b","a"] are unequal.
     */
    @SerializedName("external_analytics_events")
    private val externalAnalyticsEvents: ArrayList<String>? = null

    @SerializedName("is_external_analytics_enabled")
    val isExternalAnalyticsEnabled: Boolean? = null

    /**
     * A missing key gives null, which is distinct from an explicit 0. The two are unequal under
     * equals yet hash the same, which the equals/hashCode contract allows.
     */
    @SerializedName("ttl")
    val ttl: Int? = null

    /**
     * Returns true at once on identity and rejects anything not a MetaDTO, then stops at the first
     * differing field. Boxed values compare through equals, so null matches only null and Int 0
     * never matches null.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is MetaDTO) false
        else if (appId != other.appId) false
        else if (appStoreId != other.appStoreId) false
        else if (title != other.title) false
        else if (platform != other.platform) false
        else if (bundleId != other.bundleId) false
        else if (publisherId != other.publisherId) false
        else if (publisherName != other.publisherName) false
        else if (userAgent != other.userAgent) false
        else if (region != other.region) false
        else if (testModeEnabled != other.testModeEnabled) false
        else if (offlineAppSheetEnabled != other.offlineAppSheetEnabled) false
        else if (claimRewardCloseEnabled != other.claimRewardCloseEnabled) false
        else if (claimRewardCloseTimeoutSeconds != other.claimRewardCloseTimeoutSeconds) false
        else if (claimRewardAutomaticAppsheetEnabled != other.claimRewardAutomaticAppsheetEnabled) false
        else if (claimRewardAutomaticAppsheetDelaySeconds != other.claimRewardAutomaticAppsheetDelaySeconds) false
        else if (adCompletionAutomaticAppsheetEnabled != other.adCompletionAutomaticAppsheetEnabled) false
        else if (adCompletionAutomaticAppsheetDelaySeconds != other.adCompletionAutomaticAppsheetDelaySeconds) false
        else if (playbackInterstitialSkipEnabled != other.playbackInterstitialSkipEnabled) false
        else if (playbackSkipInterstitialDelaySeconds != other.playbackSkipInterstitialDelaySeconds) false
        else if (playbackSkipRewardedEnabled != other.playbackSkipRewardedEnabled) false
        else if (playbackSkipRewardedDelaySeconds != other.playbackSkipRewardedDelaySeconds) false
        else if (isFullscreenCTAEnabled != other.isFullscreenCTAEnabled) false
        else if (bannerAdRollerTimeoutSeconds != other.bannerAdRollerTimeoutSeconds) false
        else if (isEventDetailedReasonEnabled != other.isEventDetailedReasonEnabled) false
        else if (giveOfflineRewardForAppForceClose != other.giveOfflineRewardForAppForceClose) false
        else if (externalAnalyticsEvents != other.externalAnalyticsEvents) false
        else if (isExternalAnalyticsEnabled != other.isExternalAnalyticsEnabled) false
        else ttl == other.ttl

    /**
     * Every field hashes null as 0. Each step is 31 * result + field hash and wraps
     * silently on Int overflow. With hashes 1 and 2 for the first two fields, result is 31 * 1 + 2
     * = 33 before title is mixed in. Field order matters, since swapping two lines changes the
     * hash.
     */
    override fun hashCode(): Int {
        // Seeds the result from appId with no multiplier, so an instance with every field null
        // hashes to 0.
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (appStoreId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (bundleId?.hashCode() ?: 0)
        result = 31 * result + (publisherId?.hashCode() ?: 0)
        result = 31 * result + (publisherName?.hashCode() ?: 0)
        result = 31 * result + (userAgent?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        // Boolean hashes to 1231 for true and 1237 for false, so neither value collides with the 0
        // used for null.
        result = 31 * result + (testModeEnabled?.hashCode() ?: 0)
        result = 31 * result + (offlineAppSheetEnabled?.hashCode() ?: 0)
        result = 31 * result + (claimRewardCloseEnabled?.hashCode() ?: 0)
        result = 31 * result + (claimRewardCloseTimeoutSeconds?.hashCode() ?: 0)
        result = 31 * result + (claimRewardAutomaticAppsheetEnabled?.hashCode() ?: 0)
        result = 31 * result + (claimRewardAutomaticAppsheetDelaySeconds?.hashCode() ?: 0)
        result = 31 * result + (adCompletionAutomaticAppsheetEnabled?.hashCode() ?: 0)
        result = 31 * result + (adCompletionAutomaticAppsheetDelaySeconds?.hashCode() ?: 0)
        result = 31 * result + (playbackInterstitialSkipEnabled?.hashCode() ?: 0)
        result = 31 * result + (playbackSkipInterstitialDelaySeconds?.hashCode() ?: 0)
        result = 31 * result + (playbackSkipRewardedEnabled?.hashCode() ?: 0)
        result = 31 * result + (playbackSkipRewardedDelaySeconds?.hashCode() ?: 0)
        result = 31 * result + (isFullscreenCTAEnabled?.hashCode() ?: 0)
        result = 31 * result + (bannerAdRollerTimeoutSeconds?.hashCode() ?: 0)
        result = 31 * result + (isEventDetailedReasonEnabled?.hashCode() ?: 0)
        result = 31 * result + (giveOfflineRewardForAppForceClose?.hashCode() ?: 0)
        // The list hash mixes its elements in order, matching the ordered comparison in equals.
        result = 31 * result + (externalAnalyticsEvents?.hashCode() ?: 0)
        result = 31 * result + (isExternalAnalyticsEnabled?.hashCode() ?: 0)
        // Int hashes to its own value. With every other field null and ttl = 300, all earlier
        // steps stay 0 and the result is 31 * 0 + 300 = 300.
        result = 31 * result + (ttl?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, private ones too, with null shown as null and the list in bracketed
     * form.
     */
    override fun toString(): String =
        "MetaDTO(appId=$appId, appStoreId=$appStoreId, title=$title, platform=$platform, bundleId=$bundleId, publisherId=$publisherId, publisherName=$publisherName, userAgent=$userAgent, region=$region, testModeEnabled=$testModeEnabled, offlineAppSheetEnabled=$offlineAppSheetEnabled, claimRewardCloseEnabled=$claimRewardCloseEnabled, claimRewardCloseTimeoutSeconds=$claimRewardCloseTimeoutSeconds, claimRewardAutomaticAppsheetEnabled=$claimRewardAutomaticAppsheetEnabled, claimRewardAutomaticAppsheetDelaySeconds=$claimRewardAutomaticAppsheetDelaySeconds, adCompletionAutomaticAppsheetEnabled=$adCompletionAutomaticAppsheetEnabled, adCompletionAutomaticAppsheetDelaySeconds=$adCompletionAutomaticAppsheetDelaySeconds, playbackInterstitialSkipEnabled=$playbackInterstitialSkipEnabled, playbackSkipInterstitialDelaySeconds=$playbackSkipInterstitialDelaySeconds, playbackSkipRewardedEnabled=$playbackSkipRewardedEnabled, playbackSkipRewardedDelaySeconds=$playbackSkipRewardedDelaySeconds, isFullscreenCTAEnabled=$isFullscreenCTAEnabled, bannerAdRollerTimeoutSeconds=$bannerAdRollerTimeoutSeconds, isEventDetailedReasonEnabled=$isEventDetailedReasonEnabled, giveOfflineRewardForAppForceClose=$giveOfflineRewardForAppForceClose, externalAnalyticsEvents=$externalAnalyticsEvents, isExternalAnalyticsEnabled=$isExternalAnalyticsEnabled, ttl=$ttl)"
}
