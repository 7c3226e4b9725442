/*
 * A Kotlin Function0 that maps its construction-time index to one static call on AdManager,
 * BackupAdCallback or AdController, and returns that call's result each time invoke runs. Indexes
 * 0 to 17 go to AdManager, 18 to BackupAdCallback, 19 to 28 to AdController, and all remaining
 * values to AdController.getDisplayContext.
 */
package app.factory;

import com.dortalor.sdk.ik_sdk.banner.AdController;
import com.dortalor.sdk.ik_sdk.banner.AdManager;
import com.dortalor.sdk.ik_sdk.banner.BackupAdCallback;

import kotlin.jvm.functions.Function0;

public final class SdkFactoryInvokerB implements Function0 {
    public final int index;
    public SdkFactoryInvokerB(int index) {
        this.index = index;
    }

    // Returns the value of the supplier selected by index
    @Override
    public final Object invoke() {
        // The target is looked up again on every invoke, but because index is final the choice
        // never changes for an instance, and results are not stored.
        switch (index) {
            case 0: return AdManager.getBannerCache();
            case 1: return AdManager.getBannerLoader();
            case 2: return AdManager.getBannerState();
            case 3: return AdManager.getBannerView();
            case 4: return AdManager.resetBanner();
            case 5: return AdManager.showBanner();
            case 6: return AdManager.getAdConfig();
            case 7: return AdManager.getAdCache();
            case 8: return AdManager.getAdRequest();
            case 9: return AdManager.getAdLoader();
            case 10: return AdManager.getAdListener();
            case 11: return AdManager.getAdScope();
            case 12: return AdManager.getAdState();
            case 13: return AdManager.destroyBanner();
            case 14: return AdManager.isBannerReady();
            case 15: return AdManager.isBannerShowing();
            case 16: return AdManager.getBannerId();
            case 17: return AdManager.getBannerTimeout();
            case 18: return BackupAdCallback.logBackupAdReady();
            case 19: return AdController.getDisplayState();
            case 20: return AdController.getDisplayAd();
            case 21: return AdController.getDisplayListener();
            case 22: return AdController.getDisplayTimeout();
            case 23: return AdController.getDisplayLog();
            case 24: return AdController.getDisplayScope();
            case 25: return AdController.getDisplayConfig();
            case 26: return AdController.getDisplayView();
            case 27: return AdController.getDisplayCache();
            case 28: return AdController.getDisplayHolder();
            // Default catches 29 and every out-of-range value such as -1, so no index makes the
            // switch itself throw.
            default: return AdController.getDisplayContext();
        }
    }
}
