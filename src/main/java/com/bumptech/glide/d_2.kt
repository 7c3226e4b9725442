package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.os.Build
import android.media.RingtoneManager
import app.ads.storage.StorableAdvertising
import app.ads4.Advertising
import app.ads4.DeviceInfo2
import app.ads4.StorableAdAsset
import app.ads4.StorableAdAuction
import app.ads4.StorableAdConfig
import app.ads4.StorableAdSource
import app.ads4.StorableAdTracker
import app.ads4.StorablePrompt
import app.ads4.StorableSkip
import app.ads4.StorableTargetApp
import app.ads4.TextValue
import com.moloco.sdk.internal.publisher.h_2

/**
 * The song sheets' "set as ringtone" helper (the app's own code, kept under the name its callers
 * use): makes the song at [path] the phone's default ringtone, then tells [onResult] whether it
 * was set. Callers check Settings.System.canWrite first.
 */
object d_2 {
    @JvmStatic
    fun v0(activity: Activity, path: String, onResult: (Boolean) -> Unit) {
        val uri = h_2.z(activity, path)
        if (uri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri)
        }
        onResult(uri != null)
    }

    /**
     * Tormera's ad as its Room row, the reverse of DatabaseRewardRepository.loadRewards: type 1 is
     * stored as "video"; only a fetched asset keeps its path, any other asset is stored as missing.
     */
    @JvmStatic
    internal fun f(ad: Advertising): StorableAdvertising = StorableAdvertising(
        id = ad.id,
        type = if (ad.type == 1) "video" else "unknown",
        contentType = ad.contentType,
        duration = ad.duration,
        source = StorableAdSource(ad.source.high, ad.source.med, ad.source.low),
        tracker = with(ad.tracker) {
            StorableAdTracker(
                impression.toTypedArray(),
                rewardClick.toTypedArray(),
                rewardImpression.toTypedArray(),
                skip.toTypedArray(),
                adReward.toTypedArray(),
                videoStart.toTypedArray(),
                video1stQuartile.toTypedArray(),
                videoMidpoint.toTypedArray(),
                video3rdQuartile.toTypedArray(),
                videoEnd.toTypedArray(),
            )
        },
        config = StorableAdConfig(
            ad.config.cpi,
            ad.config.skip?.let { StorableSkip(it.countdown, it.delay) },
            ad.config.prompt?.let { StorablePrompt(it.playback, it.dismiss) },
            ad.config.audioMuted,
        ),
        auction = StorableAdAuction(ad.auction.bidCpi, ad.auction.bidCpm, ad.auction.platform),
        targetApp = StorableTargetApp(ad.targetApp.storeId, ad.targetApp.iconUrl, ad.targetApp.storeName),
        asset = (ad.asset as? TextValue)?.let { StorableAdAsset(isMissing = false, assetPath = it.value) }
            ?: StorableAdAsset(isMissing = true),
        campaignId = ad.campaignId,
        isOutdated = ad.isOutdated,
    )

    /**
     * Tormera's device parameters, added to the manifest request's query and to every event
     * payload (PayloadEnricher); the callers put sdk_version after it. The keys are the names the
     * SDK's tracker macros give the same values ({device_model}, {os_version}).
     */
    @JvmStatic
    internal fun g(context: Context): Map<String, String> = mapOf(
        "device_model" to DeviceInfo2.model,
        "os_version" to Build.VERSION.RELEASE.toString(),
    )
}
