/*
 * Preloads through the AdMob provider, accepting a cached ad under four hours old.
 */
package com.dortalor.sdk.ik_sdk.ads6

suspend fun preloadAdMobJob(force: Boolean): Boolean =
    AdBootstrapper.adMobProvider.value._preload(force, 4)
