/*
 * Preloads through the MAX loader, accepting a cached ad under four hours old. Returns false when
 * no MAX loader is set.
 */
package com.dortalor.sdk.ik_sdk.ads6

suspend fun preloadAdMaxJob(force: Boolean): Boolean =
    AdBootstrapper.adMaxLoader.value?._preload(force, 4) ?: false
