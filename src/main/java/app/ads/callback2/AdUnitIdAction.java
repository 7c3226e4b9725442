/*
 * Binds a d1_2 instance and an ad unit id string into a zero-argument Kotlin function. When
 * invoked, it passes both to a static d1_2 method and returns that method's result.
 */
package app.ads.callback2;

import com.dortalor.sdk.ik_sdk.loader.d1_2;

import kotlin.jvm.functions.Function0;

// The mode selects which of the two callbacks is run.
public final class AdUnitIdAction implements Function0 {
    public final int mode;
    public final d1_2 sdk;
    public final String adUnitId;

    public AdUnitIdAction(d1_2 sdk, String adUnitId, int mode) {
        this.mode = mode;
        this.sdk = sdk;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return d1_2.b(sdk, adUnitId);
            default:
                // Mode 0 calls b and every other mode calls a, so the method letters don't follow
                // the mode numbers.
                return d1_2.a(sdk, adUnitId);
        }
    }
}
