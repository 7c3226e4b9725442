/*
 * Builds the native banner's request requirements: a factory that wraps a show listener, plus
 * three lazily built requirement sets that share one tracker list. The sets differ only in their
 * media asset, which is an image asset, a video asset, or none. All three also carry the same
 * title, data, icon, rating and description assets.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener

/**
 * NativeBannerImpl passes this as a function reference, and each call wraps the given listener in
 * a new DelegatingShowListener.
 */
internal fun createNativeBannerAdShowListener(listener: VastAdShowListener): VastAdShowListener =
    DelegatingShowListener(listener)

// One event tracker: event type 1 with tracking method 1.
internal val defaultEventTrackers by lazy {
    listOf(
        NativeAdOrtbRequestRequirements.Requirements.EventTracker(1, listOf(1)),
    )
}

// Assets keyed by their id, together with the shared event trackers.
internal val imageRequirements by lazy {
    val trackers = defaultEventTrackers
    val imageAssets = listOf(
        NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
        NativeAdRequirements.titleDataRequirements(),
        NativeAdRequirements.sponsoredDataRequirements(),
        NativeAdRequirements.iconImageRequirements(),
        NativeAdOrtbRequestRequirements.Requirements.Asset.Image(1, true, 3),
        NativeAdRequirements.ratingDataRequirements(),
        NativeAdRequirements.descriptionDataRequirements(),
    )
    // If two assets share an id, associateBy keeps only the last one, so each id here must be
    // distinct for all seven assets to stay in the map.
    NativeAdOrtbRequestRequirements.Requirements(imageAssets.associateBy { it.id }, trackers)
}

/**
 * Built once on first access, so repeated reads return the same Requirements instance.
 */
internal val videoRequirements by lazy {
    val trackers = defaultEventTrackers
    val videoAssets = listOf(
        NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
        NativeAdRequirements.titleDataRequirements(),
        NativeAdRequirements.sponsoredDataRequirements(),
        NativeAdRequirements.iconImageRequirements(),
        NativeAdOrtbRequestRequirements.Requirements.Asset.Video(3, true),
        NativeAdRequirements.ratingDataRequirements(),
        NativeAdRequirements.descriptionDataRequirements(),
    )
    NativeAdOrtbRequestRequirements.Requirements(videoAssets.associateBy { it.id }, trackers)
}

/**
 * Same as the video set minus its video asset, leaving six assets.
 */
internal val noImageRequirements by lazy {
    val trackers = defaultEventTrackers
    val nonImageAssets = listOf(
        NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
        NativeAdRequirements.titleDataRequirements(),
        NativeAdRequirements.sponsoredDataRequirements(),
        NativeAdRequirements.iconImageRequirements(),
        NativeAdRequirements.ratingDataRequirements(),
        NativeAdRequirements.descriptionDataRequirements(),
    )
    NativeAdOrtbRequestRequirements.Requirements(nonImageAssets.associateBy { it.id }, trackers)
}
