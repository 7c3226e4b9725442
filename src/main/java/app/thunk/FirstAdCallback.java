/*
 * Lets one class supply two lazily evaluated callbacks over the same first-ad DTO, so the chosen
 * helper runs only when the Function0 is invoked.
 */
package app.thunk;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import com.dortalor.sdk.ik_sdk.remoteconfig.FirstAdConfigLoader2;
import com.dortalor.sdk.ik_sdk.bootstrap2.SplashAdManager;

import kotlin.jvm.functions.Function0;

/**
 * Function0 lambdas that forward the captured IKSdkFirstAdDto to a static helper.
 */
public final class FirstAdCallback implements Function0 {
    public final IKSdkFirstAdDto firstAd;
    public final int kind;

    public FirstAdCallback(IKSdkFirstAdDto firstAd, int kind) {
        this.kind = kind;
        this.firstAd = firstAd;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to FirstAdConfigLoader2; every other value, not only 1, goes to
        // SplashAdManager.
        switch (kind) {
            case 0:
                return FirstAdConfigLoader2.describe(firstAd);
            default:
                return SplashAdManager.describeFirstAd(firstAd);
        }
    }
}
