package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeLink
import kotlin.jvm.internal.Lambda

/**
 * Passes the asset id of the link to the click callback.
 */
class OtherValueCallbackAdapter(
    private val callback: (Int?) -> Unit,
    private val state: NativeLink
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Reads assetId when clicked, not when built.
     */
    override fun invoke() {
        callback(state.assetId)
    }
}
