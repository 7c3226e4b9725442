/*
 * A Kotlin Function0 that, each time it is invoked, returns the result of one static call picked
 * by the index given to its constructor. Indexes 0 to 4 reach AdController, 5 BannerLoadListener2,
 * 6 to 8 BannerHelper, 9 to 13 AdLoader2, 14 and 15 AdapterInitCoroutine, 16 and 17
 * LoadAdsCoroutine, 18 and 19 BackupLoadListener, 20 and 21 LoadBackupAdLambda, and 22 upward,
 * along with any negative index, AdCacheManager.
 */
package app.factory;

import com.dortalor.sdk.ik_sdk.banner.AdController;
import com.dortalor.sdk.ik_sdk.banner.BannerHelper;
import com.dortalor.sdk.ik_sdk.banner.BannerLoadListener2;
import com.dortalor.sdk.ik_sdk.loader.AdCacheManager;
import com.dortalor.sdk.ik_sdk.loader.AdLoader2;
import com.dortalor.sdk.ik_sdk.loader.AdapterInitCoroutine;
import com.dortalor.sdk.ik_sdk.loader.BackupLoadListener;
import com.dortalor.sdk.ik_sdk.loader.LoadAdsCoroutine;
import com.dortalor.sdk.ik_sdk.loader.LoadBackupAdLambda;

import kotlin.jvm.functions.Function0;

public final class SdkFactoryInvokerC implements Function0 {
    public final int index;
    public SdkFactoryInvokerC(int index) {
        this.index = index;
    }

    // Returns the value of the supplier selected by index
    @Override
    public final Object invoke() {
        // Values are fetched on demand rather than stored, so two invokes of the same instance
        // call the same target twice.
        switch (index) {
            case 0: return AdController.getDisplayRequest();
            case 1: return AdController.getDisplayOwner();
            case 2: return AdController.getDisplayTag();
            case 3: return AdController.getDisplayFlag();
            case 4: return AdController.getDisplayCount();
            case 5: return BannerLoadListener2.loadedLogMessage();
            case 6: return BannerHelper.bindHelper();
            case 7: return BannerHelper.releaseHelper();
            case 8: return BannerHelper.createHelper();
            case 9: return AdLoader2.getLoaderConfig();
            case 10: return AdLoader2.getLoaderCache();
            case 11: return AdLoader2.getLoaderState();
            case 12: return AdLoader2.getLoaderRequest();
            case 13: return AdLoader2.getLoaderListener();
            case 14: return AdapterInitCoroutine.logInitMediation();
            case 15: return AdapterInitCoroutine.logFailNoScreenId2();
            case 16: return LoadAdsCoroutine.logFailUserPremium();
            case 17: return LoadAdsCoroutine.logFailNoScreenId();
            case 18: return BackupLoadListener.logReadyAdLoaded();
            case 19: return BackupLoadListener.logAdLoaded();
            case 20: return LoadBackupAdLambda.logUserPremiumFail();
            case 21: return LoadBackupAdLambda.logNoDataFail();
            case 22: return AdCacheManager.getCacheEntry();
            case 23: return AdCacheManager.getCacheSize();
            case 24: return AdCacheManager.getCacheKey();
            case 25: return AdCacheManager.getCacheTime();
            case 26: return AdCacheManager.getCacheState();
            case 27: return AdCacheManager.getCacheListener();
            case 28: return AdCacheManager.getCacheOwner();
            // Reached by 29 and by any index not matched above, for example -1 or 40, so
            // out-of-range indexes still return getCacheScope's result instead of failing.
            default: return AdCacheManager.getCacheScope();
        }
    }
}
