package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssetLink
import kotlin.jvm.internal.Lambda

/**
 * Passes the asset id of the link to the click callback.
 */
class ValueCallbackAdapter(
    private val state: NativeAssetLink,
    private val callback: (Int?) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Reads assetId when clicked, not when built.
     */
    override fun invoke() {
        callback(state.assetId)
    }
}
