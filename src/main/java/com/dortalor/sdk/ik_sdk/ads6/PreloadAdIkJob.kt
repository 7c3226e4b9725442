/*
 * Preloads through the IK loader, accepting a cached ad under four hours old. Returns false when
 * no IK loader is set.
 */
package com.dortalor.sdk.ik_sdk.ads6

suspend fun preloadAdIkJob(force: Boolean): Boolean =
    AdBootstrapper.adIkLoader.value?._preload(force, 4) ?: false
