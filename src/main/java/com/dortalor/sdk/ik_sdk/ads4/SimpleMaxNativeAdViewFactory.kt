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

internal object SimpleMaxNativeAdViewFactory {

    fun createNativeAdView(
        context: Context?,
        adHolder: NativeMaxAdHolder?,
        adWidget: IkmWidgetAdLayout?
    ): MaxNativeAdView? {
        // Any missing input yields null.
        if ((context == null) || (adWidget == null) || (adHolder == null)) return null
        val safeContext = WeakReference(context.applicationContext).get() ?: return null

        val fakeCtaView = if (adWidget.callToActionView is Button) {
            adWidget.callToActionView
        } else {
            // MAX binds the call to action to a Button, so a hidden one stands in and takes the clicks
            val xFakeButton = Button(context).apply {
                id = R.id.applovinBtnCallAction
            }
            // Clicks on a call-to-action view that is not a Button are replayed on the hidden
            // button, so a listener attached to that button also fires.
            adWidget.callToActionView?.setOnClickListener {
                xFakeButton.performClick()
            }
            xFakeButton.addTextChangedListener(CallToActionTextSyncWatcher(adWidget))
            xFakeButton.visibility = View.INVISIBLE
            adWidget.addView(xFakeButton, ViewGroup.LayoutParams(1, 1))
            xFakeButton
        }

        // The widget is detached first so the new ad view can hold it; a failure here is ignored.
        kotlin.runCatching {
            adWidget.parent?.let { parent ->
                (parent as? ViewGroup)?.removeView(adWidget)
            }
        }

        // A view the widget lacks is passed as id 0.
        val binder = MaxNativeAdViewBinder.Builder(adWidget)
            .setTitleTextViewId(adWidget.titleView?.id ?: 0)
            .setBodyTextViewId(adWidget.bodyView?.id ?: 0)
            .setIconImageViewId(adWidget.iconView?.id ?: 0)
            .setMediaContentViewGroupId(adWidget.mediaView?.id ?: 0)
            .setCallToActionButtonId(fakeCtaView?.id ?: 0)
            .build()

        val nativeAdView = MaxNativeAdView(binder, safeContext)
        adHolder.loader.render(nativeAdView, adHolder.adData)

        return nativeAdView
    }
}
