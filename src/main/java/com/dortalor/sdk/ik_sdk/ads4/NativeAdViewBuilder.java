/*
 * Builds a Google Mobile Ads NativeAdView around an existing ad widget layout and fills it from a
 * loaded NativeAd. The widget's title, body, call-to-action, icon, rating, price, store and
 * advertiser views are registered as the ad's asset views, and each is then filled or hidden
 * depending on whether the ad supplies that asset. After the ad is bound, video muting and image
 * options for the media view's children are applied. Last, the widget is moved out of any old
 * parent into the new ad view. Returns null when inputs are missing; otherwise it returns the
 * ready ad view for the caller to attach.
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
import java.util.Iterator;

import kotlin.Result;

/**
 * Holds one static factory method and no state, so nothing is shared between calls.
 */
public abstract class NativeAdViewBuilder {
    public static NativeAdView createNativeAdView(Context context, NativeAd admodAdLoader, IkmWidgetAdLayout ikmNativeWidget) {
        Object iconResult;
        // Needs a context, an ad and a widget, and at least one of headline or body. An ad with
        // only a body passes, and its headline text is set to null, which a TextView shows as
        // empty.
        if (context == null || ikmNativeWidget == null || admodAdLoader == null ||
                (admodAdLoader.getHeadline() == null && admodAdLoader.getBody() == null)) {
            return null;
        }

        // The ad view is created on the application context, not the caller's; if that comes back
        // null the method gives up with null.
        Context appContext = (Context) new WeakReference(context.getApplicationContext()).get();
        if (appContext == null) return null;

        NativeAdView admobAdView = new NativeAdView(appContext);

        IkmWidgetMediaView widgetMediaView = ikmNativeWidget.getMediaView();
        // Only the widget's AdMob-specific frame is used, and only if it really is a MediaView;
        // anything else leaves the ad with no media view.
        FrameLayout mediaLayout = widgetMediaView != null ? widgetMediaView.getNetworkMediaView(AdNetwork.AD_MOB) : null;
        admobAdView.setMediaView(mediaLayout instanceof MediaView ? (MediaView) mediaLayout : null);

        // gán các view phụ vào nativeAdView
        admobAdView.setHeadlineView(ikmNativeWidget.getTitleView());
        // Registering these widget views as asset views lets the ad view treat them as the ad's
        // headline, body, call-to-action and icon; they stay children of the widget.
        admobAdView.setBodyView(ikmNativeWidget.getBodyView());
        admobAdView.setCallToActionView(ikmNativeWidget.getCallToActionView());
        admobAdView.setIconView(ikmNativeWidget.getIconView());

        TextView headlineView = admobAdView.getHeadlineView() instanceof TextView ? (TextView) admobAdView.getHeadlineView() : null;
        if (headlineView != null) {
            headlineView.setText(admodAdLoader.getHeadline());
        }

        // Each optional text asset follows the same rule: null hides the view with GONE, otherwise
        // the view is shown and, if it is a TextView, given the text; a non-text view is shown but
        // left unfilled.
        if (admodAdLoader.getBody() == null) {
            View bodyView = admobAdView.getBodyView();
            if (bodyView != null) bodyView.setVisibility(View.GONE);
        } else {
            View bodyView = admobAdView.getBodyView();
            if (bodyView != null) bodyView.setVisibility(View.VISIBLE);
            TextView bodyViewText = admobAdView.getBodyView() instanceof TextView ? (TextView) admobAdView.getBodyView() : null;
            if (bodyViewText != null) bodyViewText.setText(admodAdLoader.getBody());
        }

        if (admodAdLoader.getCallToAction() == null) {
            View ctaView = admobAdView.getCallToActionView();
            if (ctaView != null) ctaView.setVisibility(View.GONE);
        } else {
            View ctaView = admobAdView.getCallToActionView();
            if (ctaView != null) ctaView.setVisibility(View.VISIBLE);
            TextView ctaViewText = admobAdView.getCallToActionView() instanceof TextView ? (TextView) admobAdView.getCallToActionView() : null;
            if (ctaViewText != null) ctaViewText.setText(admodAdLoader.getCallToAction());
        }

        // A missing icon uses INVISIBLE rather than GONE, so the icon still keeps its space in the
        // layout.
        if (admodAdLoader.getIcon() == null) {
            View iconView = admobAdView.getIconView();
            if (iconView != null) iconView.setVisibility(View.INVISIBLE);
        } else {
            // A positive round-icon value is passed to Glide's RoundedCorners as the corner
            // radius. Glide loads asynchronously, so only errors thrown while setting up the
            // request reach the catch.
            if (ikmNativeWidget.getRoundIcon() > 0) {
                try {
                    ImageView iconImageView = admobAdView.getIconView() instanceof ImageView ? (ImageView) admobAdView.getIconView() : null;
                    if (iconImageView != null) {
                        iconResult = com.bumptech.glide.Glide.with(iconImageView)
                                .load(admodAdLoader.getIcon() != null ? admodAdLoader.getIcon().getDrawable() : null)
                                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ikmNativeWidget.getRoundIcon()))
                                .into(iconImageView);
                    } else {
                        iconResult = null;
                    }
                } catch (Throwable e) {
                    // Wrapping the throwable as a Result failure is what the check below looks
                    // for. A successful request leaves the Glide target in iconResult, or null
                    // when there is no ImageView.
                    iconResult = kotlin.ResultKt.createFailure(e);
                }
                // tải icon bo góc thất bại thì gán trực tiếp drawable
                if (iconResult instanceof Result.Failure) {
                    ImageView iconImageView = admobAdView.getIconView() instanceof ImageView ? (ImageView) admobAdView.getIconView() : null;
                    if (iconImageView != null) {
                        iconImageView.setImageDrawable(admodAdLoader.getIcon() != null ? admodAdLoader.getIcon().getDrawable() : null);
                    }
                }
            } else {
                ImageView iconImageView = admobAdView.getIconView() instanceof ImageView ? (ImageView) admobAdView.getIconView() : null;
                if (iconImageView != null) {
                    iconImageView.setImageDrawable(admodAdLoader.getIcon() != null ? admodAdLoader.getIcon().getDrawable() : null);
                }
            }
            // The icon view is made visible whether or not an image was actually set on it.
            View iconView = admobAdView.getIconView();
            if (iconView != null) iconView.setVisibility(View.VISIBLE);
        }

        // These four are registered after the icon; the advertiser view is registered but never
        // filled or hidden here.
        admobAdView.setStarRatingView(ikmNativeWidget.getStarRatingView());
        admobAdView.setPriceView(ikmNativeWidget.getPriceView());
        admobAdView.setStoreView(ikmNativeWidget.getStoreView());
        admobAdView.setAdvertiserView(ikmNativeWidget.getAdvertiserView());

        if (admodAdLoader.getPrice() == null) {
            View priceView = admobAdView.getPriceView();
            if (priceView != null) priceView.setVisibility(View.GONE);
        } else {
            View priceView = admobAdView.getPriceView();
            if (priceView != null) priceView.setVisibility(View.VISIBLE);
            TextView priceViewText = admobAdView.getPriceView() instanceof TextView ? (TextView) admobAdView.getPriceView() : null;
            if (priceViewText != null) priceViewText.setText(admodAdLoader.getPrice());
        }

        if (admodAdLoader.getStore() == null) {
            View storeView = admobAdView.getStoreView();
            if (storeView != null) storeView.setVisibility(View.GONE);
        } else {
            View storeView = admobAdView.getStoreView();
            if (storeView != null) storeView.setVisibility(View.VISIBLE);
            TextView storeViewText = admobAdView.getStoreView() instanceof TextView ? (TextView) admobAdView.getStoreView() : null;
            if (storeViewText != null) storeViewText.setText(admodAdLoader.getStore());
        }

        if (admodAdLoader.getStarRating() == null) {
            View starRatingView = admobAdView.getStarRatingView();
            if (starRatingView != null) starRatingView.setVisibility(View.GONE);
        } else {
            // A rating of zero or less hides the view like a missing one. A rating of 4.5 is shown
            // as the text 4.5, and 4 as 4.0, because it goes through String.valueOf(float).
            float starRating = admodAdLoader.getStarRating() != null ? admodAdLoader.getStarRating().floatValue() : 0.0f;
            if (starRating > 0.0f) {
                TextView starRatingText = admobAdView.getStarRatingView() instanceof TextView ? (TextView) admobAdView.getStarRatingView() : null;
                if (starRatingText != null) starRatingText.setText(String.valueOf(starRating));
                View starRatingView = admobAdView.getStarRatingView();
                if (starRatingView != null) starRatingView.setVisibility(View.VISIBLE);
            } else {
                View starRatingView = admobAdView.getStarRatingView();
                if (starRatingView != null) starRatingView.setVisibility(View.GONE);
            }
        }

        // liên kết quảng cáo với view
        admobAdView.setNativeAd(admodAdLoader);

        // xác nhận cta là điểm click quảng cáo
        if (admobAdView.getCallToActionView() != null) {
            admobAdView.setClickConfirmingView(admobAdView.getCallToActionView());
        }

        MediaContent mediaContent = admodAdLoader.getMediaContent();
        VideoController videoController = mediaContent != null ? mediaContent.getVideoController() : null;
        // Muting follows the widget's isMuteVideo flag and is tried only for media with video. Any
        // throwable is caught and dropped, so a muting error does not stop the build.
        if (videoController != null && videoController.hasVideoContent()) {
            try {
                videoController.mute(ikmNativeWidget.isMuteVideo);
            } catch (Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
        }

        try {
            MediaView mediaView = admobAdView.getMediaView();
            if (mediaView != null) {
                // Runs after setNativeAd and touches only the children the media view has at this
                // moment. Each ImageView child gets the widget's adjust-view-bounds and scale-type
                // settings, and a null setting leaves that property unchanged.
                for (Iterator iterator = androidx.core.view.ViewGroupKt.getChildren(mediaView).iterator(); iterator.hasNext(); ) {
                    View view = (View) iterator.next();
                    ImageView mediaImageChild = view instanceof ImageView ? (ImageView) view : null;
                    if (mediaImageChild != null) {
                        if (ikmNativeWidget.getMediaView() != null && ikmNativeWidget.getMediaView().getMediaAdjustViewBounds() != null) {
                            boolean isAdjustBounds = ikmNativeWidget.getMediaView().getMediaAdjustViewBounds().booleanValue();
                            ImageView adjustBoundsImage = view instanceof ImageView ? (ImageView) view : null;
                            if (adjustBoundsImage != null) adjustBoundsImage.setAdjustViewBounds(isAdjustBounds);
                        }
                        if (ikmNativeWidget.getMediaView() != null && ikmNativeWidget.getMediaView().getMediaScaleType() != null) {
                            ImageView.ScaleType mediaScaleType = ikmNativeWidget.getMediaView().getMediaScaleType();
                            ImageView scaleTypeImage = view instanceof ImageView ? (ImageView) view : null;
                            if (scaleTypeImage != null) scaleTypeImage.setScaleType(mediaScaleType);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }

        try {
            // The widget is detached from any earlier parent first, because Android refuses to add
            // a view that already has a parent; errors here are caught and ignored.
            ViewParent parent = ikmNativeWidget.getParent();
            if (parent != null) {
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentGroup != null) parentGroup.removeView(ikmNativeWidget);
            }
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }

        // Adding the widget makes the registered asset views descendants of the ad view.
        admobAdView.addView(ikmNativeWidget);

        return admobAdView;
    }
}
