package com.dortalor.android.sdk.data.dto.pub

/**
 * The device's network state as the SDK sees it; ads are shown only when connected.
 */
enum class SDKNetworkType {
    TypeOther,
    NotConnect,
}
