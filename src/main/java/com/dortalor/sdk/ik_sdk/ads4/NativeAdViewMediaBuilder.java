/*
 * Builds a Google Mobile Ads NativeAdView around an ad widget layout, tracks whether an icon was
 * really shown, and supports a mix-media mode. Text assets, icon, rating, price and store are
 * filled or hidden from the NativeAd, and then both mix media views are hidden. Without mix mode,
 * the widget's main media view gets the image options. In mix mode, an ad with no usable icon
 * instead shows a mix media view, the video one when the ad has video, and that view becomes the
 * ad's media view. Only then is the ad bound, the call-to-action confirmed and the widget moved
 * into the new ad view.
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

public abstract class NativeAdViewMediaBuilder {
    /**
     * Returns null unless context, ad and widget are present and the ad has a headline or a body;
     * the application context is used to create the ad view.
     */
    public static NativeAdView createNativeAdView(Context context, NativeAd admodAdLoader, IkmWidgetAdLayout ikmNativeWidget) {
        Object iconResult;
        if (context == null || ikmNativeWidget == null || admodAdLoader == null ||
                (admodAdLoader.getHeadline() == null && admodAdLoader.getBody() == null)) {
            return null;
        }

        Context appContext = (Context) new WeakReference(context.getApplicationContext()).get();
        if (appContext == null) return null;

        NativeAdView admobAdView = new NativeAdView(appContext);

        IkmWidgetMediaView widgetMediaView = ikmNativeWidget.getMediaView();
        FrameLayout mediaLayout = widgetMediaView != null ? widgetMediaView.getNetworkMediaView(AdNetwork.AD_MOB) : null;
        // This first media view choice is the widget's main AdMob frame; mix mode may replace it
        // further down, before the ad is bound.
        admobAdView.setMediaView(mediaLayout instanceof MediaView ? (MediaView) mediaLayout : null);

        // gán các view phụ vào nativeAdView
        admobAdView.setHeadlineView(ikmNativeWidget.getTitleView());
        admobAdView.setBodyView(ikmNativeWidget.getBodyView());
        admobAdView.setCallToActionView(ikmNativeWidget.getCallToActionView());
        admobAdView.setIconView(ikmNativeWidget.getIconView());

        TextView headlineView = admobAdView.getHeadlineView() instanceof TextView ? (TextView) admobAdView.getHeadlineView() : null;
        if (headlineView != null) headlineView.setText(admodAdLoader.getHeadline());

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
        // icon đã được gán thành công hay chưa
        boolean iconLoaded = false;

        // iconLoaded stays false for a missing icon. It later decides whether the icon view is
        // shown and, in mix mode, whether the mix media replaces the icon.
        if (admodAdLoader.getIcon() == null) {
            View iconView = admobAdView.getIconView();
            if (iconView != null) iconView.setVisibility(View.INVISIBLE);
        } else {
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
                    iconResult = kotlin.ResultKt.createFailure(e);
                }
                // Any outcome that is not a failure counts as loaded, including a null result when
                // the icon view is not an ImageView. For example, radius 8 with a non-ImageView
                // icon view still gives iconLoaded true.
                if (!(iconResult instanceof Result.Failure)) {
                    iconLoaded = true;
                } else if (admodAdLoader.getIcon() != null && admodAdLoader.getIcon().getDrawable() != null) {
                    // After a failed Glide call the raw drawable is used, but only when the icon
                    // has one; with no drawable the icon counts as not loaded.
                    ImageView iconImageView = admobAdView.getIconView() instanceof ImageView ? (ImageView) admobAdView.getIconView() : null;
                    if (iconImageView != null) {
                        iconImageView.setImageDrawable(admodAdLoader.getIcon() != null ? admodAdLoader.getIcon().getDrawable() : null);
                    }
                    iconLoaded = true;
                } else {
                    iconLoaded = false;
                }
            } else if (admodAdLoader.getIcon() == null || admodAdLoader.getIcon().getDrawable() == null) {
                iconLoaded = false;
            } else {
                // Without rounding, the drawable is set directly and counts as loaded even if the
                // icon view is not an ImageView.
                ImageView iconImageView = admobAdView.getIconView() instanceof ImageView ? (ImageView) admobAdView.getIconView() : null;
                if (iconImageView != null) {
                    iconImageView.setImageDrawable(admodAdLoader.getIcon() != null ? admodAdLoader.getIcon().getDrawable() : null);
                }
                iconLoaded = true;
            }

            View iconView = admobAdView.getIconView();
            // When nothing was loaded, the icon view's visibility is left as it was rather than
            // hidden, unless mix mode changes it later.
            if (iconView != null && iconLoaded) iconView.setVisibility(View.VISIBLE);
        }
        admobAdView.setStarRatingView(ikmNativeWidget.getStarRatingView());
        admobAdView.setPriceView(ikmNativeWidget.getPriceView());
        admobAdView.setStoreView(ikmNativeWidget.getStoreView());
        // The advertiser view is registered as an asset, but its text and visibility are not set
        // here.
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
            // Ratings of zero or below hide the view; a rating of 3 is shown as 3.0 through
            // String.valueOf(float).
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

        MediaContent mediaContent = admodAdLoader.getMediaContent();
        VideoController videoController = mediaContent != null ? mediaContent.getVideoController() : null;
        // Mute follows isMuteVideo for video media only, and a thrown error is swallowed.
        // videoController is reused below to pick the video mix view.
        if (videoController != null && videoController.hasVideoContent()) {
            try {
                videoController.mute(ikmNativeWidget.isMuteVideo);
            } catch (Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
        }

        // ẩn mix media
        IkmWidgetMediaView mixView = ikmNativeWidget.getMediaMixView();
        // Both mix views are hidden on every build, so neither shows unless the mix branch below
        // turns one back on.
        if (mixView != null) mixView.setVisibility(View.GONE);

        IkmWidgetMediaView mixViewVideo = ikmNativeWidget.getMediaMixViewVideo();
        if (mixViewVideo != null) mixViewVideo.setVisibility(View.GONE);

        if (!ikmNativeWidget.isMixMediaEnable) {
            // Without mix mode the main media view gets the image options, and the icon result
            // plays no further part.
            applyMediaOptions(admobAdView, ikmNativeWidget.getMediaView());
        } else {
            // chế độ mix: không có icon thì hiển thị media mix thay thế
            if (!iconLoaded) {
                // In mix mode with a loaded icon nothing else changes. Here the icon is hidden
                // with GONE so the media can take its space.
                View iconView = admobAdView.getIconView();
                if (iconView != null) iconView.setVisibility(View.GONE);

                if (admodAdLoader.getMediaContent() != null) {
                    // Video media picks the video mix view and anything else picks the image mix
                    // view, based on the controller found above.
                    IkmWidgetMediaView mixMediaDynamic = (videoController != null && videoController.hasVideoContent())
                            ? ikmNativeWidget.getMediaMixViewVideo() : ikmNativeWidget.getMediaMixView();

                    // set mediaView vào view holder
                    FrameLayout mixMediaLayout = mixMediaDynamic != null ? mixMediaDynamic.getNetworkMediaView(AdNetwork.AD_MOB) : null;
                    // The chosen view's AdMob frame replaces the media view registered earlier; if
                    // it is not a MediaView, the ad ends up with no media view.
                    admobAdView.setMediaView(mixMediaLayout instanceof MediaView ? (MediaView) mixMediaLayout : null);

                    // cho nhìn thấy mediaView
                    MediaView mixMediaView = admobAdView.getMediaView();
                    if (mixMediaView != null) mixMediaView.setVisibility(View.VISIBLE);
                    if (mixMediaDynamic != null) mixMediaDynamic.setVisibility(View.VISIBLE);
                    // Options are read from the mix view that is now on screen.
                    applyMediaOptions(admobAdView, mixMediaDynamic);
                } else {
                    // With no media content either, the icon view is set INVISIBLE, overriding the
                    // GONE above so its space stays reserved.
                    ImageView iconImageView = ikmNativeWidget.getIconView();
                    if (iconImageView != null) iconImageView.setVisibility(View.INVISIBLE);
                }
            }
        }

        // liên kết quảng cáo với view
        admobAdView.setNativeAd(admodAdLoader);

        // xác nhận cta là điểm click quảng cáo
        if (admobAdView.getCallToActionView() != null) {
            admobAdView.setClickConfirmingView(admobAdView.getCallToActionView());
        }

        try {
            // Detaching from the old parent first avoids the error Android raises when adding a
            // view that already has one; failures are ignored.
            ViewParent parent = ikmNativeWidget.getParent();
            if (parent != null) {
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentGroup != null) parentGroup.removeView(ikmNativeWidget);
            }
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
        // The widget becomes a child of the new ad view; the caller attaches the result.
        admobAdView.addView(ikmNativeWidget);
        return admobAdView;
    }

    /**
     * Applies a media view's layout options to the ad. The adjust-bounds flag goes to a
     * MediaViewHierarchyListener installed on the widget view, replacing any earlier hierarchy
     * listener, and the scale type goes to whatever MediaView the ad view currently holds. A null
     * widget view or null option skips that part, and any throwable is caught and dropped.
     */
    public static void applyMediaOptions(NativeAdView admobAdView, IkmWidgetMediaView mixMediaView) {
        try {
            if (mixMediaView != null && mixMediaView.getMediaAdjustViewBounds() != null) {
                mixMediaView.setOnHierarchyChangeListener(new MediaViewHierarchyListener(
                        mixMediaView,
                        mixMediaView.getMediaAdjustViewBounds().booleanValue()
                ));
            }
            if (mixMediaView != null && mixMediaView.getMediaScaleType() != null) {
                // The scale type is set on the ad's current media view, which in mix mode is the
                // one taken from this same widget view.
                MediaView mediaView = admobAdView.getMediaView();
                if (mediaView != null) {
                    mediaView.setImageScaleType(mixMediaView.getMediaScaleType());
                }
            }
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
    }
}
