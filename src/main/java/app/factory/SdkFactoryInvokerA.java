/*
 * A Kotlin Function0 that, on each invoke, calls one static no-argument method on a banner or
 * preload class and returns whatever that method returns. The target is picked by the index fixed
 * at construction: 0 through 28 each name one call, and every other value, including negatives and
 * 29 upward, lands on the default branch. Nothing is cached, so every invoke calls the target
 * again.
 */
package app.factory;

import com.dortalor.sdk.ik_sdk.banner.AdManager;
import com.dortalor.sdk.ik_sdk.banner.AdRepository2;
import com.dortalor.sdk.ik_sdk.banner.BackupAdCallbackDelegate;
import com.dortalor.sdk.ik_sdk.banner.BackupBannerListener;
import com.dortalor.sdk.ik_sdk.banner.CollapseAdsShowJob;
import com.dortalor.sdk.ik_sdk.banner.DelegatingAdListener2;
import com.dortalor.sdk.ik_sdk.banner.PreloadAdCoroutine;
import com.dortalor.sdk.ik_sdk.banner.PreloadAdFlowCoroutine;
import com.dortalor.sdk.ik_sdk.banner.PreloadAdListener;
import com.dortalor.sdk.ik_sdk.banner.PreloadBannerCoroutine;
import com.dortalor.sdk.ik_sdk.banner.PreloadBackupAdCoroutine;
import com.dortalor.sdk.ik_sdk.banner.PreloadNetworkAdsCoroutine;
import com.dortalor.sdk.ik_sdk.banner.ShowAdNetworkListener;

import kotlin.jvm.functions.Function0;

public final class SdkFactoryInvokerA implements Function0 {
    /**
     * Final and set only by the constructor, so a given instance dispatches to the same target on
     * every invoke.
     */
    public final int index;
    public SdkFactoryInvokerA(int index) {
        this.index = index;
    }

    // Returns the value of the supplier selected by index
    @Override
    public final Object invoke() {
        // No bounds check is made: an index of 29, 100 or -1 reaches the default case, so an index
        // outside 0 to 28 returns the getBannerPolicy result instead of raising an exception.
        switch (index) {
            case 0: return PreloadBackupAdCoroutine.logLoadBackup();
            case 1: return PreloadNetworkAdsCoroutine.logLoadPreload();
            case 2: return PreloadNetworkAdsCoroutine.logLoadFail();
            case 3: return PreloadAdFlowCoroutine.logPremiumFail();
            case 4: return PreloadAdFlowCoroutine.logContextFail();
            case 5: return PreloadAdFlowCoroutine.logNoScreenFail();
            case 6: return BackupBannerListener.readyLogMessage();
            case 7: return CollapseAdsShowJob.premiumLogMessage();
            case 8: return CollapseAdsShowJob.noAdFromServerLogMessage2();
            case 9: return CollapseAdsShowJob.noAdFromServerLogMessage3();
            case 10: return CollapseAdsShowJob.noAdFromServerLogMessage();
            case 11: return ShowAdNetworkListener.readyLogMessage();
            case 12: return PreloadAdListener.loadedLogMessage();
            case 13: return AdRepository2.getRepoConfig();
            case 14: return AdRepository2.getRepoCache();
            case 15: return AdRepository2.getRepoLoader();
            case 16: return AdRepository2.getRepoRequest();
            case 17: return AdRepository2.getRepoState();
            case 18: return AdRepository2.getRepoScope();
            case 19: return AdRepository2.getRepoListener();
            case 20: return DelegatingAdListener2.adReadyLogMessage();
            case 21: return PreloadAdCoroutine.noScreenIdLogMessage();
            case 22: return PreloadAdCoroutine.preloadDisabledLogMessage();
            case 23: return PreloadAdCoroutine.noDataLogMessage();
            case 24: return PreloadBannerCoroutine.logPremiumFailure();
            case 25: return PreloadBannerCoroutine.logContextFailure();
            case 26: return PreloadBannerCoroutine.logNoDataFailure();
            case 27: return BackupAdCallbackDelegate.logAdReady();
            case 28: return AdManager.getBannerManager();
            // This target has no case label of its own; it is reached by index 29 and by any other
            // value not matched above.
            default: return AdManager.getBannerPolicy();
        }
    }
}
