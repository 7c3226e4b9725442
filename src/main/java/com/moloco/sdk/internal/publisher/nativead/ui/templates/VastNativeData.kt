/*
 * Pairs a VAST ad view model with an optional click callback exposed as a plain function, for use
 * as a native ad's media.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.ValueCallbackAdapter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel

class VastNativeData(
    vastAdViewModel: VastAdViewModel,
    onClick: ValueCallbackAdapter?
) {
    val viewModel: VastAdModel = vastAdViewModel
    val onClick: (() -> Unit)? = onClick
}
