/*
 * Forwards every back press to the ad fragment's handleBackPress; passing true to the superclass
 * makes the callback enabled from creation.
 */
package com.dortalor.sdk.ads;

import androidx.activity.OnBackPressedCallback;

public final class ManagerBackCallback extends OnBackPressedCallback {
    public final AdFragment fragment;

    public ManagerBackCallback(AdFragment adFragment) {
        super(true);
        this.fragment = adFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        AdFragment adFragment = this.fragment;
        adFragment.handleBackPress();
    }
}
