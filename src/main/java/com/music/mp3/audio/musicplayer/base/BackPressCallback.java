package com.music.mp3.audio.musicplayer.base;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseFragment fragment;

    public BackPressCallback(BaseFragment fragment) {
        // Starts enabled so it intercepts back presses as soon as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // While the fragment allows it, the fragment handles back itself.
        if (this.fragment.isEnableBackPress()) {
            this.fragment.onBackPressed();
            return;
        }
        // Disable this callback and hand the back press on to the activity.
        setEnabled(false);
        // Disabling first matters: otherwise the dispatcher would route this press straight back
        // here and loop.
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // Enabled again, so that the fragment is asked again on the next press.
        setEnabled(true);
    }
}
