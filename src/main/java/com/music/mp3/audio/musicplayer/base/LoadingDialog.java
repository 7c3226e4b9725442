/*
 * Full-screen loading dialog that can't be cancelled, showing a layout with a Lottie animation.
 * Its view binding is inflated on first access, and onCreate triggers that access when it sets the
 * content view. Inflation throws NullPointerException if the layout lacks a lottie_loading view.
 * onCreate then gives the window a transparent background, a 0.8 dim behind it and a full-screen
 * size.
 */
package com.music.mp3.audio.musicplayer.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.music.mp3.audio.musicplayer.R;

import binding.SimpleRootBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The lazy binding uses LazyThreadSafetyMode.NONE, so its first read is not guarded against two
 * threads racing to inflate.
 */
public final class LoadingDialog extends Dialog {
    // View binding, created on first access. (It was built by case 27 of app.ui.listeners.ModuleFactory,
    // a catch-all of the ad SDK's factories that stays out of the build; that case is inflateBinding.)
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> inflateBinding());

    public LoadingDialog(Context context) {
        super(context);
    }

    private SimpleRootBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.layout_loading, null, false);
        // The animation view is only checked for existence here; the binding keeps just the root
        // ConstraintLayout.
        if (((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottie_loading)) == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.lottie_loading));
        }
        return new SimpleRootBinding((ConstraintLayout) view);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((SimpleRootBinding) this.binding.getValue()).rootView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setDimAmount(0.8f);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen
            // and the dim fills it.
            window3.setLayout(-1, -1);
        }
        // Back presses and outside touches cannot close it; code has to dismiss it, as
        // DialogDismissObserver does on destroy.
        setCancelable(false);
    }
}
