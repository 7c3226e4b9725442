/*
 * Preloads through the ad fetcher, accepting a cached ad under four hours old.
 */
package com.dortalor.sdk.ik_sdk.ads6

suspend fun preloadAdManagerJob(force: Boolean): Boolean =
    AdBootstrapper.adFetcher.value._preload(force, 4)
