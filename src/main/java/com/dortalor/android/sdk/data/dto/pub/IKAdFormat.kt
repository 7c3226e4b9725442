package com.dortalor.android.sdk.data.dto.pub

/**
 * The ad formats; [value] is the format name of the remote config and of the loaded ads.
 */
enum class IKAdFormat(val value: String) {
    INTER("inter"),
    NATIVE("native"),
    NATIVE_BANNER("native_banner"),
    BANNER("banner"),
    BANNER_INLINE("banner_inline"),
    BANNER_COLLAPSE("banner_collapse"),
    MREC("mrec"),
    NATIVE_FULL("native_full"),
    REWARD("reward"),
    OPEN("open"),
}
