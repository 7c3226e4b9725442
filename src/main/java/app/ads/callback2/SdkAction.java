/*
 * Wraps a d1_2 instance as a zero-argument Kotlin function. Mode 0 calls the static d1_2.a and any
 * other mode calls d1_2.b, returning that call's result.
 */
package app.ads.callback2;

import com.dortalor.sdk.ik_sdk.loader.d1_2;

import kotlin.jvm.functions.Function0;

// The mode selects which of the two callbacks is run.
public final class SdkAction implements Function0 {
    public final int mode;
    public final d1_2 sdk;

    public SdkAction(d1_2 sdk, int mode) {
        this.mode = mode;
        this.sdk = sdk;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return d1_2.a(sdk);
            default:
                return d1_2.b(sdk);
        }
    }
}
