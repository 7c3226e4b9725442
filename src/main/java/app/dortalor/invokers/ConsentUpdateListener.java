/*
 * Runs when a consent-information update succeeds and hands the stored scope and
 * ConsentInformation to one of three static a methods chosen by index.
 */
package app.dortalor.invokers;

import com.google.android.ump.ConsentInformation;
import com.dortalor.sdk.ik_sdk.ads.y_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.h0_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.j_2;

import vm.e0_2;

/**
 * Only the success callback is implemented, so a failed update reaches none of these handlers
 * through this object.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int index;
    public final e0_2 callback;
    public final ConsentInformation consentInfo;

    public ConsentUpdateListener(e0_2 coroutineScope, ConsentInformation consentInformation, int i) {
        this.index = i;
        this.callback = coroutineScope;
        this.consentInfo = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        int i = this.index;
        e0_2 scope = this.callback;
        ConsentInformation info = this.consentInfo;

        // Index 0 calls y_2, index 1 calls h0_2, and every other value, including a negative one,
        // calls j_2.
        switch (i) {
            case 0:
                y_2.a(scope, info);
                return;
            case 1:
                h0_2.a(scope, info);
                return;
            default:
                j_2.a(scope, info);
                return;
        }
    }
}
