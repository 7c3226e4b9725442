/*
 * Adapts a stored module object to the DI ClassFactory interface. The kind fixed at construction
 * decides which format's static factory method get calls, passing the cast module and the
 * DiConstructor. Kinds 0, 1 and 2 pick banner, interstitial and native, and every other value
 * picks rewarded.
 */
package app.ads2;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

/** Class factories for the Smaato ad format modules, chosen by {@code kind}. */
public final class AdFormatModuleFactory implements ClassFactory {
    public final int kind;

    public final SimpleModuleInterface module;

    public AdFormatModuleFactory(final SimpleModuleInterface module, final int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get(DiConstructor p) {
        switch (kind) {
            case 0:
                return BannerModuleInterface.c((BannerModuleInterface) module, p);
            case 1:
                return InterstitialModuleInterface.c((InterstitialModuleInterface) module, p);
            case 2:
                return NativeModuleInterface.c((NativeModuleInterface) module, p);
        }
        // Reached for any kind other than 0, 1 or 2, so the module must then be a
        // RewardedAdsModuleInterface or the cast throws ClassCastException.
        return RewardedAdsModuleInterface.b((RewardedAdsModuleInterface) module, p);
    }
}
