package com.dortalor.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The full-screen native ad layout (layout_native_full): the asset slots of its forms, the normal
 * one (the base slots of IkmWidgetAdLayout, in containerNor) and the portrait one (the Por slots in
 * containerPor, with its second action block Por2), and the Square slots. setupLayout shows one
 * form and points the base slots, which the ad builders fill, at its views.
 */
public class IkmWALF extends IkmWidgetAdLayout {
    private TextView titleViewPor;
    private TextView bodyViewPor;
    private TextView callToActionViewPor;
    private ImageView iconViewPor;
    private IkmWidgetMediaView mediaViewPor;

    private TextView titleViewPor2;
    private TextView bodyViewPor2;
    private TextView callToActionViewPor2;
    private ImageView iconViewPor2;
    private TextView storeViewPor2;
    private TextView starRatingViewPor2;

    private TextView titleViewSquare;
    private TextView bodyViewSquare;
    private TextView callToActionViewSquare;
    private ImageView iconViewSquare;
    private IkmWidgetMediaView mediaViewSquare;
    private TextView storeViewSquare;
    private TextView starRatingViewSquare;

    private View containerNor;
    private View containerPor;
    private View containerSquare;
    private View customAnimateView;
    private View customAnimateView2;

    public IkmWALF(Context context) {
        super(context, null);
    }

    public IkmWALF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleViewPor(TextView view) { titleViewPor = view; }
    public void setBodyViewPor(TextView view) { bodyViewPor = view; }
    public void setCallToActionViewPor(TextView view) { callToActionViewPor = view; }
    public void setIconViewPor(ImageView view) { iconViewPor = view; }
    public void setMediaViewPor(IkmWidgetMediaView view) { mediaViewPor = view; }

    public void setTitleViewPor2(TextView view) { titleViewPor2 = view; }
    public void setBodyViewPor2(TextView view) { bodyViewPor2 = view; }
    public void setCallToActionViewPor2(TextView view) { callToActionViewPor2 = view; }
    public void setIconViewPor2(ImageView view) { iconViewPor2 = view; }
    public void setStoreViewPor2(TextView view) { storeViewPor2 = view; }
    public void setStarRatingViewPor2(TextView view) { starRatingViewPor2 = view; }

    public void setTitleViewSquare(TextView view) { titleViewSquare = view; }
    public void setBodyViewSquare(TextView view) { bodyViewSquare = view; }
    public void setCallToActionViewSquare(TextView view) { callToActionViewSquare = view; }
    public void setIconViewSquare(ImageView view) { iconViewSquare = view; }
    public void setMediaViewSquare(IkmWidgetMediaView view) { mediaViewSquare = view; }
    public void setStoreViewSquare(TextView view) { storeViewSquare = view; }
    public void setStarRatingViewSquare(TextView view) { starRatingViewSquare = view; }

    public void setContainerNor(View view) { containerNor = view; }
    public void setContainerPor(View view) { containerPor = view; }
    public void setContainerSquare(View view) { containerSquare = view; }
    public void setCustomAnimateView(View view) { customAnimateView = view; }
    public void setCustomAnimateView2(View view) { customAnimateView2 = view; }

    /** Whether a video ad starts muted. */
    public void setMute(boolean mute) {
        isMuteVideo = mute;
    }

    /** Corner radius in px of the icons. */
    public void setRoundIconValue(int value) {
        setRoundIcon(value);
    }

    /**
     * Shows the portrait form (portrait true) or the normal one, hides the others, and points the
     * base slots at the shown form's views: the portrait form's store and rating are those of its
     * second action block.
     */
    public void setupLayout(boolean portrait) {
        show(containerNor, !portrait);
        show(containerPor, portrait);
        show(containerSquare, false);
        if (!portrait) return;
        setTitleView(titleViewPor);
        setBodyView(bodyViewPor);
        setCallToActionView(callToActionViewPor);
        setIconView(iconViewPor);
        setMediaView(mediaViewPor);
        setStoreView(storeViewPor2);
        setStarRatingView(starRatingViewPor2);
    }

    private static void show(View view, boolean shown) {
        if (view != null) view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
