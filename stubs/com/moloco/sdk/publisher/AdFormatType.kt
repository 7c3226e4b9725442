// Stand-in for the Moloco SDK's ad format type (not served by any registry): only the constants that the
// project's code names.
package com.moloco.sdk.publisher

enum class AdFormatType {
    NATIVE_SMALL_IMAGE,
    NATIVE_MEDIUM_IMAGE,
    NATIVE_MEDIUM_VIDEO,
}
