// Stand-in for the Moloco SDK's VAST ad show listener (not served by any registry): only the members that the
// project's code calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.InternalShowError

interface VastAdShowListener {
    fun onShown()
    fun onShowCompleted(flag: Boolean)
    fun onShowError(internalShowError: InternalShowError)
}
