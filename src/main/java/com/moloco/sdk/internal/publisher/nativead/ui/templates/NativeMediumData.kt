/*
 * Adds a media slot to the shared ad data, set by whichever constructor runs: a VAST model or a
 * main image, with the remaining fields passed to the superclass unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.b4_2
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NullArgCallback

class NativeMediumData : b4_2 {
    /**
     * Typed Any?, so readers must cast; mainImageContent expects an ImageData, and media is null
     * when a null vastData is passed.
     */
    val media: Any?

    constructor(
        vastData: VastNativeData?,
        title: ClickableText,
        subtitle: ClickableText?,
        icon: ImageData,
        rating: RatingModel?,
        cta: CallToAction,
        onAction: (() -> Unit)?,
        onSecondaryAction: NullArgCallback?
    ) : super(title, subtitle, icon, rating, cta, onAction, onSecondaryAction) {
        media = vastData
    }

    constructor(
        mainImage: ImageData,
        title: ClickableText,
        subtitle: ClickableText?,
        icon: ImageData,
        rating: RatingModel?,
        cta: CallToAction,
        onAction: (() -> Unit)?,
        onSecondaryAction: (() -> Unit)?
    ) : super(title, subtitle, icon, rating, cta, onAction, onSecondaryAction) {
        media = mainImage
    }
}
