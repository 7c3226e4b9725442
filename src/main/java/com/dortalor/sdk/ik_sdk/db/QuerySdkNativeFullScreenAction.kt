/*
 * Reads getSDKNativeFullScreen through the DAO, giving null if the DAO is absent or the call
 * throws.
 */
package com.dortalor.sdk.ik_sdk.db

class QuerySdkNativeFullScreenAction {
    suspend operator fun invoke(): Any? = runCatching { RemoteConfigRepository.dao()?.getSDKNativeFullScreen() }.getOrNull()
}
