/*
 * Keeps the call-to-action view of the given ad layout in step with the watched text. Each change
 * copies the full new text across, and the before and after callbacks do nothing.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class CallToActionTextSyncWatcher implements TextWatcher {

    public final IkmWidgetAdLayout layout;

    public CallToActionTextSyncWatcher(IkmWidgetAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No implementation needed
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The view is looked up on every change, so a layout whose call-to-action view is null
        // simply ignores the update.
        TextView ctaView = layout.getCallToActionView();
        if (ctaView != null) {
            ctaView.setText(charSequence);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // No implementation needed
    }
}
