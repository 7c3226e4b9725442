/*
 * Holds the eight pieces of medium template data and draws them when invoked as a composable
 * content function. Each call puts the values into a NativeMediumData in their declared order and
 * passes it, with the modifier, to c_2.f. The flag handling matches the providers: 4 or 2 is added
 * from g(modifier) when the low bits are clear, and the masked value 18 with z() true calls N()
 * instead of drawing.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.runtime.d_2
import com.bumptech.glide.c_2
import com.moloco.sdk.internal.publisher.nativead.ui.templates.CallToAction
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ClickableText
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.RatingModel
import kotlin.jvm.internal.Lambda

/**
 * Renders the image based medium template with the given data.
 */
class TemplateContentLambda(
    private val adConfig: ImageData,
    private val titleData: ClickableText,
    private val iconData: ClickableText,
    private val ctaData: ImageData,
    private val styleConfig: RatingModel,
    private val mediaData: CallToAction?,
    private val onPrivacyClick: (() -> Unit)?,
    private val onClick: () -> Unit
) : Lambda<Unit>(3), (s0.h_2, g0.h_2, Int) -> Unit {
    /**
     * The data is fixed at construction, so every composition draws the same values; only modifier
     * and changed vary between calls.
     */
    override fun invoke(
        modifier: s0.h_2,
        composer: g0.h_2,
        changed: Int
    ) {
        var changed1 = changed
        // Records whether the modifier changed since the last composition.
        if ((changed1 and 0xe) == 0) {
            changed1 = changed1 or (if ((composer as d_2).g(modifier)) 4 else 2)
        }
        // With changed 16 and g false the flags become 18, so N() runs when z() is true; with 4
        // the mask gives 0 and the template is always drawn.
        if ((changed1 and 0x5b) == 18 && (composer as d_2).z()) {
            composer.N()
        } else {
            // Only the low bits (changed and 0xe) are passed on, the part that concerns the
            // modifier.
            c_2.f(
                modifier,
                NativeMediumData(
                    adConfig,
                    titleData,
                    iconData,
                    ctaData,
                    styleConfig,
                    mediaData,
                    onPrivacyClick,
                    onClick
                ),
                composer,
                changed1 and 0xe,
                0
            )
        }
    }
}
