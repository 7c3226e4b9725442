/*
 * Builds a Google Mobile Ads NativeAdView from a loaded NativeAd and an app-supplied
 * IkmWidgetAdLayout, and returns it for the caller to attach. bindNativeAd first points the ad
 * view's asset slots at the widget's child views. It then fills each slot and sets its visibility
 * from whether the ad has that asset, loads the icon, mutes or unmutes video and may swap in a
 * media-mix view. Finally it registers the ad and moves the widget inside the ad view.
 * applyMediaSettings copies the widget's bounds and scale settings onto the chosen media view.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView;

import java.lang.ref.WeakReference;

import kotlin.Result;

public abstract class NativeAdBinder {

    /**
     * Binds a loaded [NativeAd] into a new [NativeAdView] that wraps the given [IkmWidgetAdLayout].
     * Returns null when an input is missing or the ad has neither headline nor body.
     */
    public static NativeAdView bindNativeAd(
            Context context,
            NativeAd ad,
            IkmWidgetAdLayout adWidget) {
        // Any null input ends the bind with null before a view is created.
        if (context == null || adWidget == null || ad == null) return null;
        // Either a headline or a body is enough; the ad is rejected only when both are null, so
        // the headline may still be null below.
        if (ad.getHeadline() == null && ad.getBody() == null) return null;

        // The ad view is built on the application context rather than the passed one; a null
        // result returns null at the next check.
        Context appCtx = new WeakReference<>(context.getApplicationContext()).get();
        if (appCtx == null) return null;

        NativeAdView adView = new NativeAdView(appCtx);
        IkmWidgetMediaView mediaView = adWidget.getMediaView();
        // The widget's media slot is asked for an AdMob media view; anything other than a
        // MediaView leaves the ad view without one.
        FrameLayout mediaViewAd = mediaView != null ? mediaView.createMediaView(AdNetwork.AD_MOB) : null;
        adView.setMediaView(mediaViewAd instanceof MediaView ? (MediaView) mediaViewAd : null);
        adView.setHeadlineView(adWidget.getTitleView());
        adView.setBodyView(adWidget.getBodyView());
        adView.setCallToActionView(adWidget.getCallToActionView());
        adView.setIconView(adWidget.getIconView());

        View headline = adView.getHeadlineView();
        TextView headlineTv = headline instanceof TextView ? (TextView) headline : null;
        // A null headline, which is allowed when a body exists, leaves the TextView empty.
        if (headlineTv != null) headlineTv.setText(ad.getHeadline());

        // Visibility 8 is View.GONE and 0 is View.VISIBLE. A missing body collapses its view, and
        // a present one is shown and, if it is a TextView, filled; the call-to-action, price and
        // store blocks follow the same pattern.
        if (ad.getBody() == null) {
            View bv = adView.getBodyView();
            if (bv != null) bv.setVisibility(8);
        } else {
            View bv = adView.getBodyView();
            if (bv != null) bv.setVisibility(0);
            View bv2 = adView.getBodyView();
            TextView t = bv2 instanceof TextView ? (TextView) bv2 : null;
            if (t != null) t.setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            View cv = adView.getCallToActionView();
            if (cv != null) cv.setVisibility(8);
        } else {
            View cv = adView.getCallToActionView();
            if (cv != null) cv.setVisibility(0);
            View cv2 = adView.getCallToActionView();
            TextView t = cv2 instanceof TextView ? (TextView) cv2 : null;
            if (t != null) t.setText(ad.getCallToAction());
        }

        boolean iconLoaded = false;
        if (ad.getIcon() == null) {
            View icon = adView.getIconView();
            // 4 is View.INVISIBLE, so a missing icon keeps its space in the layout, unlike the
            // GONE used for text assets.
            if (icon != null) icon.setVisibility(4);
        } else {
            // A positive roundIcon sends the icon drawable and that value through the
            // com.bumptech.glide calls that end with the ImageView. Any Throwable there becomes a
            // failure value instead of escaping.
            if (adWidget.getRoundIcon() > 0) {
                Object result;
                try {
                    View iconV = adView.getIconView();
                    ImageView iv = iconV instanceof ImageView ? (ImageView) iconV : null;
                    if (iv != null) {
                        com.bumptech.glide.k_2 rm = com.bumptech.glide.b_2.f(iv);
                        NativeAd.Image icon = ad.getIcon();
                        ca.a_2 request = (com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) rm.c(icon != null ? icon.getDrawable() : null)
                                .t(new w9.x_2(adWidget.getRoundIcon()), true)).q();
                        w9.m_2 strategy = w9.n_2.a;
                        result = ((com.bumptech.glide.i_2) request.o(w9.n_2.g, strategy)).B(iv);
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                // iconLoaded is set here only when Result.a returns null for the outcome;
                // otherwise the plain drawable is set directly, as in the non-rounded branch.
                if (Result.a(result) == null) {
                    iconLoaded = true;
                } else {
                    // Rounded loading failed: fall back to the plain drawable
                    NativeAd.Image icon = ad.getIcon();
                    if ((icon != null ? icon.getDrawable() : null) != null) {
                        View iconV = adView.getIconView();
                        ImageView iv = iconV instanceof ImageView ? (ImageView) iconV : null;
                        if (iv != null) {
                            NativeAd.Image icon2 = ad.getIcon();
                            iv.setImageDrawable(icon2 != null ? icon2.getDrawable() : null);
                        }
                        iconLoaded = true;
                    }
                }
            } else {
                NativeAd.Image icon = ad.getIcon();
                // With no drawable, iconLoaded stays false and the icon view keeps whatever
                // visibility the layout gave it; that false value later lets media mix take the
                // icon's place.
                if ((icon != null ? icon.getDrawable() : null) != null) {
                    View iconV = adView.getIconView();
                    ImageView iv = iconV instanceof ImageView ? (ImageView) iconV : null;
                    if (iv != null) {
                        NativeAd.Image icon2 = ad.getIcon();
                        iv.setImageDrawable(icon2 != null ? icon2.getDrawable() : null);
                    }
                    iconLoaded = true;
                }
            }
            if (iconLoaded) {
                View icon = adView.getIconView();
                if (icon != null) icon.setVisibility(0);
            }
        }

        // These four slots are assigned after the icon but still before setNativeAd, so they are
        // part of the registered ad view.
        adView.setStarRatingView(adWidget.getStarRatingView());
        adView.setPriceView(adWidget.getPriceView());
        adView.setStoreView(adWidget.getStoreView());
        adView.setAdvertiserView(adWidget.getAdvertiserView());

        if (ad.getPrice() == null) {
            View pv = adView.getPriceView();
            if (pv != null) pv.setVisibility(8);
        } else {
            View pv = adView.getPriceView();
            if (pv != null) pv.setVisibility(0);
            View pv2 = adView.getPriceView();
            TextView t = pv2 instanceof TextView ? (TextView) pv2 : null;
            if (t != null) t.setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            View sv = adView.getStoreView();
            if (sv != null) sv.setVisibility(8);
        } else {
            View sv = adView.getStoreView();
            if (sv != null) sv.setVisibility(0);
            View sv2 = adView.getStoreView();
            TextView t = sv2 instanceof TextView ? (TextView) sv2 : null;
            if (t != null) t.setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            View srv = adView.getStarRatingView();
            if (srv != null) srv.setVisibility(8);
        } else {
            // A rating must be above zero to show: 4.5 displays as "4.5", while 0.0 hides the view
            // with GONE.
            Double rating = ad.getStarRating();
            float rv = rating != null ? (float) rating.doubleValue() : 0f;
            if (rv > 0f) {
                View srv = adView.getStarRatingView();
                TextView t = srv instanceof TextView ? (TextView) srv : null;
                if (t != null) t.setText(String.valueOf(rv));
                View srv2 = adView.getStarRatingView();
                if (srv2 != null) srv2.setVisibility(0);
            } else {
                View srv = adView.getStarRatingView();
                if (srv != null) srv.setVisibility(8);
            }
        }

        MediaContent mediaContent = ad.getMediaContent();
        VideoController vc = mediaContent != null ? mediaContent.getVideoController() : null;
        // The widget's muteVideo flag is applied only when the media content reports video, and a
        // failure here does not stop the bind.
        if (vc != null && vc.hasVideoContent()) {
            try {
                vc.mute(adWidget.muteVideo);
            } catch (Throwable e2) {
                kotlin.ResultKt.createFailure(e2);
            }
        }

        // Both media-mix views start hidden, so at most one is made visible below.
        View widgetMediaMix = adWidget.getMediaMixView();
        if (widgetMediaMix != null) widgetMediaMix.setVisibility(8);
        View widgetMediaMixVideo = adWidget.getMediaMixViewVideo();
        if (widgetMediaMixVideo != null) widgetMediaMixVideo.setVisibility(8);

        // Media mix acts only when no icon loaded. It removes the icon view and shows the media
        // content in the video mix view when the controller reports video, otherwise in the image
        // mix view. With media mix on and an icon loaded, no media settings are applied.
        if (adWidget.mediaMixEnabled) {
            if (!iconLoaded) {
                View iconV = adView.getIconView();
                if (iconV != null) iconV.setVisibility(8);
                if (ad.getMediaContent() != null) {
                    IkmWidgetMediaView widgetMedia = vc != null && vc.hasVideoContent()
                            ? adWidget.getMediaMixViewVideo()
                            : adWidget.getMediaMixView();
                    FrameLayout mediaA = widgetMedia != null ? widgetMedia.createMediaView(AdNetwork.AD_MOB) : null;
                    // Replaces the media view taken earlier from the widget's main media slot.
                    adView.setMediaView(mediaA instanceof MediaView ? (MediaView) mediaA : null);
                    View nm = adView.getMediaView();
                    if (nm != null) nm.setVisibility(0);
                    if (widgetMedia != null) widgetMedia.setVisibility(0);
                    applyMediaSettings(adView, widgetMedia);
                } else {
                    // With no media content to show, the widget's icon view is made INVISIBLE,
                    // keeping its space.
                    View widgetIcon = adWidget.getIconView();
                    if (widgetIcon != null) widgetIcon.setVisibility(4);
                }
            }
        } else {
            applyMediaSettings(adView, adWidget.getMediaView());
        }
        // Registers the ad only after every asset view has been assigned.
        adView.setNativeAd(ad);

        if (adView.getCallToActionView() != null) {
            adView.setClickConfirmingView(adView.getCallToActionView());
        }

        try {
            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so the widget is first detached from any ViewGroup it sits in; a failure while
            // detaching is caught.
            ViewParent parent = adWidget.getParent();
            if (parent != null) {
                ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (vg != null) vg.removeView(adWidget);
            }
        } catch (Throwable t) {
            kotlin.ResultKt.createFailure(t);
        }

        // The widget now lives inside the returned ad view, which the caller must attach to its
        // own hierarchy.
        adView.addView(adWidget);
        return adView;
    }

    /**
     * Does nothing for a null widget. A non-null adjust-bounds value installs an
     * AdjustImageBoundsListener with that value on the widget. A non-null scale type is set on the
     * ad view's current media view and skipped when there is none. Every Throwable is caught, so
     * this never throws to bindNativeAd.
     */
    public static void applyMediaSettings(NativeAdView nativeAdView, IkmWidgetMediaView mediaWidgetView) {
        try {
            if (mediaWidgetView != null) {
                Boolean adjust = mediaWidgetView.getMediaAdjustViewBounds();
                if (adjust != null) {
                    boolean adjustValue = adjust;
                    mediaWidgetView.setOnHierarchyChangeListener(new AdjustImageBoundsListener(mediaWidgetView, adjustValue));
                }
            }
            ImageView.ScaleType type = mediaWidgetView != null ? mediaWidgetView.getMediaScaleType() : null;
            if (type != null) {
                MediaView mediaView = nativeAdView.getMediaView();
                if (mediaView != null) {
                    mediaView.setImageScaleType(type);
                }
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }
}
