/*
 * Copies the watched text into the ad layout's call-to-action view on every change, replacing it
 * whole rather than applying the changed range; the other two callbacks are empty.
 */
package com.dortalor.sdk.ik_sdk.ads4;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;

public final class CallToActionTextWatcher implements TextWatcher {
    public final IkmWidgetAdLayout layout;

    public CallToActionTextWatcher(IkmWidgetAdLayout ikmWidgetAdLayout) {
        this.layout = ikmWidgetAdLayout;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null call-to-action view makes the change a no-op.
        TextView ctaView = layout.getCallToActionView();
        if (ctaView != null) {
            ctaView.setText(charSequence);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
