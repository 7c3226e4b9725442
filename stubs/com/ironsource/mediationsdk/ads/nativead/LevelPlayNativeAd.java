// Stand-in for ironSource LevelPlay's native ad and the static entries of its callbacks that app.ads.callback3.NativeAdCallbackRunnable runs (not served by any registry): no native ad loads, so the entries do nothing.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
    }

    public static void e(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
    }
}
