/*
 * Turns an IKAdapterDto into a zero-argument Kotlin function. invoke hands the stored adapter to
 * one of three static methods in different packages and returns whatever that method gives back.
 */
package app.ads.callback2;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.dortalor.sdk.ik_sdk.loader.v1_2;
import com.dortalor.sdk.ik_sdk.ads5.r_2;
import com.dortalor.sdk.ik_sdk.ads6.l_2;

import kotlin.jvm.functions.Function0;

// The mode selects which of the three callbacks is run.
public final class AdapterAction implements Function0 {
    public final int mode;
    public final IKAdapterDto adapter;

    public AdapterAction(IKAdapterDto adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return v1_2.a(adapter);
            case 1:
                return r_2.a(adapter);
            default:
                // Only 0 and 1 are matched explicitly. Mode 2 and any other value, including
                // negatives, call l_2.a.
                return l_2.a(adapter);
        }
    }
}
