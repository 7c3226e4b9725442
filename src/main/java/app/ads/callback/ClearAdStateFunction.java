/*
 * A no-argument Kotlin callback whose effect depends on the index given at construction: index 0
 * touches the holder lock, then clears the static field p2_2.i.
 */
package app.ads.callback;

import com.dortalor.sdk.ik_sdk.remoteconfig.p2_2;

import app.ads.AdSdkHolder;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClearAdStateFunction implements Function0 {

    public final int index;

    public ClearAdStateFunction(int index) {
        super();
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every index returns Unit, so callers can treat all variants alike; any index other than
        // 0 does nothing.
        switch (this.index) {
            case 0:
                // null check on the holder instance
                AdSdkHolder.lock.getClass();
                p2_2.i = null;
                return unit;
            default:
                return unit;
        }
    }
}
