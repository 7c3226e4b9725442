package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.ValueCallbackAdapter

/**
 * Text to display together with the action to run when it is clicked.
 */
class ClickableText(@JvmField val text: String, onClick: ValueCallbackAdapter) {
    /**
     * The adapter is held as a plain () -> Unit, so callers invoke it directly.
     */
    @JvmField
    val onClick: () -> Unit = onClick
}
