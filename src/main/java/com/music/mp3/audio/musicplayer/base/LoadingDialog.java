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

import app.ui.listeners.ModuleFactory;

public final class LoadingDialog extends Dialog {
    // View binding, created on first access.
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ModuleFactory(this, 27));

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((SimpleRootBinding) this.binding.getValue()).rootView);
        Window window = getWindow();
        if (window != null) {
            // Transparent background so only the layout's own content shows over the dim.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setDimAmount(0.8f);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            window3.setLayout(-1, -1);
        }
        // Back press and outside taps cannot close it; code must dismiss it.
        setCancelable(false);
    }
}
