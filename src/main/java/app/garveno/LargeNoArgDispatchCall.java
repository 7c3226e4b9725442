/*
 * Maps an integer selector onto one of thirty argument-free static calls across billing,
 * bootstrap, core, ad-loading and remote-config classes, and makes that call only when invoke
 * runs. The selector is the only state, so an instance makes the same call on every invoke and
 * hands back whatever the target returns. Callers choose behaviour purely by the number they give
 * the constructor.
 */
package app.garveno;

import com.dortalor.sdk.ik_sdk.billing.BillingFailSendFlow;
import com.dortalor.sdk.ik_sdk.bootstrap.AdController;
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider;
import com.dortalor.sdk.ik_sdk.bootstrap.CmpConsentInitializer;
import com.dortalor.sdk.ik_sdk.bootstrap.SdkBootstrapper;
import com.dortalor.sdk.ik_sdk.ad_show.CoreAdLoader;
import com.dortalor.sdk.ik_sdk.core.CoreConfigLoader;
import com.dortalor.sdk.ik_sdk.core.CoreInitializer;
import com.dortalor.sdk.ik_sdk.remoteconfig.ConfigLoader;
import com.dortalor.sdk.ik_sdk.remoteconfig.DefaultOpenDataLoader;
import com.dortalor.sdk.ik_sdk.remoteconfig.FetchCompleteHandler;
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigCallback;
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigFetcher;
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigListener;
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager;
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigUpdateListener;

import kotlin.jvm.functions.Function0;

public final class LargeNoArgDispatchCall implements Function0 {
    /**
     * Valid meanings are the case labels 0 to 28. Any other value is served by the default branch.
     */
    public final int selector;

    public LargeNoArgDispatchCall(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors are bare integers tied to these labels, so renumbering a case silently changes
        // which call every existing caller using that number reaches.
        switch (this.selector) {
            case 0:
                return BillingFailSendFlow.failLogMessage();
            case 1:
                return CoreInitializer.initMessage();
            case 2:
                return CoreConfigLoader.loadMessage();
            // CoreAdLoader owns three consecutive selectors: 3, 4 and 5.
            case 3:
                return CoreAdLoader.loadStartMessage();
            case 4:
                return CoreAdLoader.loadSuccessMessage();
            case 5:
                return CoreAdLoader.loadFailMessage();
            case 6:
                return SdkBootstrapper.startMessage();
            case 7:
                return CmpConsentInitializer.logCmpInitStart();
            // AdController spans selectors 8 to 11.
            case 8:
                return AdController.initMessage();
            case 9:
                return AdController.readyMessage();
            case 10:
                return AdController.errorMessage();
            case 11:
                return AdController.skipMessage();
            // AppContextProvider spans selectors 12 to 14.
            case 12:
                return AppContextProvider.contextReadyMessage();
            case 13:
                return AppContextProvider.contextMissingMessage();
            case 14:
                return AppContextProvider.contextUpdatedMessage();
            case 15:
                return RemoteConfigUpdateListener.updateTag();
            case 16:
                return ConfigLoader.getDomeLabel();
            case 17:
                return DefaultOpenDataLoader.getDeleteAllTag();
            // RemoteConfigFetcher owns 18 and 19, and RemoteConfigListener owns 20 and 21.
            case 18:
                return RemoteConfigFetcher.describeLastTimeBlock();
            case 19:
                return RemoteConfigFetcher.describeOnDone();
            case 20:
                return RemoteConfigListener.startTag();
            case 21:
                return RemoteConfigListener.doneTag();
            case 22:
                return FetchCompleteHandler.logFetchComplete();
            case 23:
                return RemoteConfigCallback.completeTag();
            case 24:
                return RemoteConfigCallback.failTag();
            // RemoteConfigManager supplies cases 25 to 28 and also the default. As a result, 29,
            // 30 or -1 all reach defaultsMessage.
            case 25:
                return RemoteConfigManager.fetchStartMessage();
            case 26:
                return RemoteConfigManager.fetchSuccessMessage();
            case 27:
                return RemoteConfigManager.fetchFailMessage();
            case 28:
                return RemoteConfigManager.activateMessage();
            default:
                return RemoteConfigManager.defaultsMessage();
        }
    }
}
