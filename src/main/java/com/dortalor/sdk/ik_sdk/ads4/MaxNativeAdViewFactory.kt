/*
 * Wraps an IkmWidgetAdLayout in a MAX native ad view and renders a loaded ad into it. Widget views
 * are bound by id, and a hidden Button stands in for a call to action that is not a Button. When
 * isFixIconViewMismatch is set and the ad has no icon, a mixed media view takes the media slot.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.sdk.ik_sdk.ad.NativeMaxAdHolder
import com.music.mp3.audio.musicplayer.R
import java.lang.ref.WeakReference

internal object MaxNativeAdViewFactory {

    fun createNativeAdView(
        context: Context?,
        adHolder: NativeMaxAdHolder?,
        adWidget: IkmWidgetAdLayout?
    ): MaxNativeAdView? {
        if ((context == null) || (adWidget == null) || (adHolder == null)) return null
        val safeContext = WeakReference(context.applicationContext).get() ?: return null

        val fakeCtaView = if (adWidget.callToActionView is Button) {
            adWidget.callToActionView
        } else {
            // MAX binds the call to action to a Button, so a hidden one stands in and takes the clicks
            val xFakeButton = Button(context).apply {
                id = R.id.applovinBtnCallAction
            }
            // Clicks on the real call-to-action view are replayed on the hidden button, so a
            // listener attached to that button also fires.
            adWidget.callToActionView?.setOnClickListener {
                xFakeButton.performClick()
            }
            xFakeButton.addTextChangedListener(CallToActionTextWatcher(adWidget))
            xFakeButton.visibility = View.INVISIBLE
            // At 1 by 1 pixels and invisible, the button sits inside the widget, whose layout the
            // binder receives, without being seen.
            adWidget.addView(xFakeButton, ViewGroup.LayoutParams(1, 1))
            xFakeButton
        }

        // The widget must have no parent before MaxNativeAdView takes it as its layout; any
        // failure while detaching is ignored.
        kotlin.runCatching {
            adWidget.parent?.let { parent ->
                (parent as? ViewGroup)?.removeView(adWidget)
            }
        }

        // This is a var because it is rebuilt below in the icon-less case; a view the widget lacks
        // is passed as id 0.
        var binder = MaxNativeAdViewBinder.Builder(adWidget)
            .setTitleTextViewId(adWidget.titleView?.id ?: 0)
            .setBodyTextViewId(adWidget.bodyView?.id ?: 0)
            .setIconImageViewId(adWidget.iconView?.id ?: 0)
            .setMediaContentViewGroupId(adWidget.mediaView?.id ?: 0)
            .setCallToActionButtonId(fakeCtaView?.id ?: 0)
            .build()

        adWidget.mediaMixView?.visibility = View.GONE
        adWidget.mediaMixViewVideo?.visibility = View.GONE

        if (adWidget.isFixIconViewMismatch) {
            val icon = adHolder.adData.nativeAd?.icon
            // Without an icon, the mixed media view takes the media slot instead
            if (icon == null) {
                adWidget.iconView?.visibility = View.GONE

                // The video variant is preferred: with both present, mediaMixViewVideo is shown
                // and bound while mediaMixView stays gone.
                val mediaMixView = adWidget.mediaMixViewVideo ?: adWidget.mediaMixView
                mediaMixView?.visibility = View.VISIBLE

                binder = MaxNativeAdViewBinder.Builder(adWidget)
                    .setTitleTextViewId(adWidget.titleView?.id ?: 0)
                    .setBodyTextViewId(adWidget.bodyView?.id ?: 0)
                    .setIconImageViewId(adWidget.iconView?.id ?: 0)
                    .setMediaContentViewGroupId(mediaMixView?.id ?: 0)
                    .setCallToActionButtonId(fakeCtaView?.id ?: 0)
                    .build()
            }
        }

        val nativeAdView = MaxNativeAdView(binder, safeContext)
        adHolder.loader.render(nativeAdView, adHolder.adData)
        return nativeAdView
    }
}
