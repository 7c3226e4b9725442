/*
 * Wraps an ad type as a one-argument Kotlin function. A loaded ad passed to invoke goes, with the
 * stored ad type, to one of two static handlers, and that handler's result is returned.
 */
package app.ads.callback2;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.loader.f_2;
import com.dortalor.sdk.ik_sdk.loader.v_2;

import kotlin.jvm.functions.Function1;

// The mode selects which of the two callbacks is run.
public final class AdTypeAction implements Function1 {
    public final int mode;
    public final int adType;

    public AdTypeAction(int adType, int mode) {
        this.mode = mode;
        this.adType = adType;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0:
                return f_2.a(adType, (IKSdkBaseLoadedAd) it);
            default:
                // Any mode other than 0 lands here, so 1 and 7 both reach v_2.a. An argument that
                // isn't an IKSdkBaseLoadedAd fails the cast.
                return v_2.a(adType, (IKSdkBaseLoadedAd) it);
        }
    }
}
