/*
 * Returns getSDKBanner from localAdSource, or null if anything throws.
 */
package com.dortalor.sdk.ik_sdk.db

suspend fun IConfigRepo.loadSdkBanner() =
    try {
        localAdSource?.getSDKBanner()
    } catch (e: Throwable) {
        null
    }
