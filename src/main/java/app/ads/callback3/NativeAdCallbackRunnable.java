/*
 * Runs one of two static LevelPlayNativeAd calls with the stored ad and AdInfo: mode 0 calls c,
 * and any other mode calls e.
 */
package app.ads.callback3;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdCallbackRunnable implements Runnable {

    public final int mode;
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;

    public NativeAdCallbackRunnable(LevelPlayNativeAd nativeAd, AdInfo adInfo, int mode) {
        this.mode = mode;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                LevelPlayNativeAd.c(nativeAd, adInfo);
                break;
            default:
                LevelPlayNativeAd.e(nativeAd, adInfo);
                break;
        }
    }
}
