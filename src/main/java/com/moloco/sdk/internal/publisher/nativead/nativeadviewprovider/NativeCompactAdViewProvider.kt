/*
 * Builds a compact, list-style native ad as a ComposeView. createNativeAdView gathers title, icon
 * and call-to-action data from the ad and returns null if any of them is missing. It then wraps
 * the description, rating, privacy and click callbacks into a composable lambda that draws
 * NativeListTemplate.NativeListContent. The provider holds no state of its own: destroy, a and h
 * are empty, d and e allocate a new Bitmap and b recycles the one it is given.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.widget.b4_2
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeListTemplate
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ErrorHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.LoadHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.PrivacyClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import composeview.ImageLoader
import nativetemplate.NativeTemplateData
import q9.d_2

internal open class NativeCompactAdViewProvider : NativeAdViewProvider, d_2 {
    override fun createNativeAdView(
        context: Context,
        customUserEventBuilderService: CustomUserEventBuilderService,
        adData: NativeAdData,
        onClickHandler: ClickHandler,
        onLoaded: LoadHandler,
        showPrivacy: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onPrivacyClick: PrivacyClickHandler,
        onError: ErrorHandler
    ): ComposeView? {
        // Title, icon and call-to-action are required: a null from any of these three ends the
        // call with null before any view is built.
        val titleData = NativeTemplateData.createTitle(adData, onClickHandler) ?: return null
        val iconData = NativeTemplateData.createIcon(adData, onClickHandler) ?: return null
        val ctaData = NativeTemplateData.createCallToAction(adData, onClickHandler) ?: return null
        // Description and rating are not checked for null here, unlike the three values above, so
        // an ad without them still renders.
        val adConfig = NativeTemplateData.createDescription(adData, onClickHandler)
        val styleConfig = NativeTemplateData.createRating(adData, onClickHandler)
        // The privacy handler is passed on only when showPrivacy is true; otherwise the template
        // receives null.
        val privacyClick = if (showPrivacy) onPrivacyClick else null
        // A click on the ad as a whole reports null to the handler instead of an asset id.
        val clickHandler: () -> Unit = { onClickHandler(null) }
        val content: (s0.h_2, g0.h_2, Int) -> Unit = { modifier, composer, changed ->
            var changed1 = changed
            if ((changed1 and 0xe) == 0) {
                // If the low bits of changed are clear, 4 or 2 is OR-ed in depending on
                // g(modifier); for example changed 0 becomes 4 when g returns true.
                changed1 = changed1 or (if ((composer as androidx.compose.runtime.d_2).g(modifier)) 4 else 2)
            }
            if ((changed1 and 0x5b) == 18 && (composer as androidx.compose.runtime.d_2).z()) {
                composer.N()
            } else {
                NativeListTemplate.NativeListContent(
                    modifier,
                    b4_2(titleData, adConfig, iconData, styleConfig, ctaData, privacyClick, clickHandler),
                    composer,
                    changed1 and 0xe,
                    0
                )
            }
        }
        // The content lambda is wrapped with a fixed key and handed to ImageLoader, which builds
        // the returned view.
        return ImageLoader.createComposeView(
            context,
            androidx.compose.runtime.internal.a_2(-1179933729, content, true)
        )
    }


    /**
     * Nothing is held between calls, so there is nothing to release.
     */
    override fun destroy() {}

    override fun a(level: Int) {}

    /**
     * Each call allocates a fresh bitmap of the requested size and config, exactly as e does.
     */
    override fun d(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun e(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    /**
     * Recycling frees the pixel memory, so the bitmap must not be drawn after this call.
     */
    override fun b(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun h() {}
}
