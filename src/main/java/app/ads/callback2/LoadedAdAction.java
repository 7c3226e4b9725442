/*
 * Pairs a stored loaded ad with the one passed to invoke and hands both to a static d1_2 method.
 * This lets two ads reach that code through a one-argument function.
 */
package app.ads.callback2;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.loader.d1_2;

import kotlin.jvm.functions.Function1;

// The mode selects which of the two callbacks is run.
public final class LoadedAdAction implements Function1 {
    public final int mode;
    public final IKSdkBaseLoadedAd loadedAd;

    /**
     * Unlike the sibling actions, the mode comes first in the argument list, so callers must not
     * swap the int and the ad.
     */
    public LoadedAdAction(int mode, IKSdkBaseLoadedAd loadedAd) {
        this.mode = mode;
        this.loadedAd = loadedAd;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0:
                return d1_2.b(loadedAd, (IKSdkBaseLoadedAd) it);
            default:
                // The stored ad is always the first argument and the incoming one the second, for
                // both modes.
                return d1_2.a(loadedAd, (IKSdkBaseLoadedAd) it);
        }
    }
}
