/*
 * Pairs an image URI with an optional click callback exposed as a plain function.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.ValueCallbackAdapter

class ImageData(uri: String, onClick: ValueCallbackAdapter?) {
    val uri: String = uri
    val onClick: (() -> Unit)? = onClick
}
