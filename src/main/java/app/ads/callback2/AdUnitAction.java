/*
 * Binds an IKAdUnitDto to a one-argument Kotlin function. invoke casts its argument to
 * IKSdkBaseLoadedAd and forwards it with the stored ad unit to k_2.a or m_2.a, returning that
 * call's result.
 */
package app.ads.callback2;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.sdk.ik_sdk.loader.k_2;
import com.dortalor.sdk.ik_sdk.loader.m_2;

import kotlin.jvm.functions.Function1;

// The mode selects which of the two callbacks is run.
public final class AdUnitAction implements Function1 {
    public final int mode;
    public final IKAdUnitDto adUnit;

    /**
     * The ad unit comes before the mode here. Callers must pass them in this order.
     */
    public AdUnitAction(IKAdUnitDto adUnit, int mode) {
        this.mode = mode;
        this.adUnit = adUnit;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0:
                return k_2.a(adUnit, (IKSdkBaseLoadedAd) it);
            default:
                // Every mode except 0 takes this branch, so negative values reach m_2.a too.
                return m_2.a(adUnit, (IKSdkBaseLoadedAd) it);
        }
    }
}
