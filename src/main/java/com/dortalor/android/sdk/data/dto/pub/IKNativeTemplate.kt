package com.dortalor.android.sdk.data.dto.pub

/**
 * The layouts a native ad's view is built on: the normal one, the exit dialog's and the banner's.
 */
enum class IKNativeTemplate {
    NORMAL_LAYOUT,
    EXIT_LAYOUT,
    BANNER_LAYOUT,
}
