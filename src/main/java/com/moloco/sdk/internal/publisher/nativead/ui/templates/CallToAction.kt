/*
 * Pairs a call-to-action label with an optional click callback exposed as a plain function.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.OtherValueCallbackAdapter

class CallToAction(text: String, onClick: OtherValueCallbackAdapter?) {
    val text: String = text
    val onClick: (() -> Unit)? = onClick
}
