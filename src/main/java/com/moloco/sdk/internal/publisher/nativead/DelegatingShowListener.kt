/*
 * Forwards each of its three show callbacks (shown, completed with its flag, and error) unchanged
 * to the wrapped VastAdShowListener, adding no state or behavior of its own.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.InternalShowError

internal class DelegatingShowListener(private val delegate: VastAdShowListener) : VastAdShowListener {
    override fun onShown() = delegate.onShown()

    override fun onShowCompleted(flag: Boolean) = delegate.onShowCompleted(flag)

    override fun onShowError(internalShowError: InternalShowError) {
        delegate.onShowError(internalShowError)
    }
}
