/*
 * Stands in for thirty distinct no-argument callbacks using one class and an int tag, so each
 * target helper runs only when invoke is called and its return value goes back to the caller. The
 * numbering is a contract with whoever constructs these lambdas, so reordering or inserting cases
 * changes which helper every existing tag reaches.
 */
package app.thunk;

import com.dortalor.sdk.ik_sdk.ads3.AdEventListener;
import com.dortalor.sdk.ik_sdk.ads3.AdState;
import com.dortalor.sdk.ik_sdk.ads3.InitCallback;
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager;
import com.dortalor.sdk.ik_sdk.startup.ActivityState;
import com.dortalor.sdk.ik_sdk.startup.AdCallbackListener;
import com.dortalor.sdk.ik_sdk.startup.AdjustInitializer;
import com.dortalor.sdk.ik_sdk.startup.EuCountries;
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons;
import com.dortalor.sdk.ik_sdk.startup.UserIdSetter;

import kotlin.jvm.functions.Function0;

/**
 * Function0 lambdas that forward to static no-argument helpers, selected by kind.
 */
public final class ReportLambda implements Function0 {
    public final int kind;

    public ReportLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0 to 5 cover RemoteConfigManager's fetch and activate helpers, with start,
                // success and failure for each.
                return RemoteConfigManager.logFetchStart();
            case 1:
                return RemoteConfigManager.logFetchSuccess();
            case 2:
                return RemoteConfigManager.logFetchFailed();
            case 3:
                return RemoteConfigManager.logActivateStart();
            case 4:
                return RemoteConfigManager.logActivateSuccess();
            case 5:
                return RemoteConfigManager.logActivateFailed();
            case 6:
                // Kind 6 reaches InitCallback, kind 7 reaches AdEventListener, and kinds 8 to 12
                // reach AdState's load and show helpers.
                return InitCallback.logInitComplete();
            case 7:
                return AdEventListener.logEventReceived();
            case 8:
                return AdState.logLoadStart();
            case 9:
                return AdState.logLoadSuccess();
            case 10:
                return AdState.logLoadFailed();
            case 11:
                return AdState.logShowStart();
            case 12:
                return AdState.logShowFailed();
            case 13:
                // Kind 13 returns the value from EuCountries.getEuCountryCodes, and kinds 14 and
                // 15 return AdCallbackListener's shown and dismissed tags.
                return EuCountries.getEuCountryCodes();
            case 14:
                return AdCallbackListener.shownLogTag();
            case 15:
                return AdCallbackListener.dismissLogTag();
            case 16:
                // Kinds 16 to 24 all go to ActivityState helpers.
                return ActivityState.logStartRun();
            case 17:
                return ActivityState.logAdsEnabled();
            case 18:
                return ActivityState.logFirstAdRunning1();
            case 19:
                return ActivityState.logStartCheck();
            case 20:
                return ActivityState.logFirstAdRunning2();
            case 21:
                return ActivityState.logNoActivity();
            case 22:
                return ActivityState.logRunStart();
            case 23:
                return ActivityState.logLoadingBlocksShow();
            case 24:
                return ActivityState.logStartShowing();
            case 25:
                // Kinds 25 to 27 go to NotificationIcons and AdjustInitializer, and kind 28 goes
                // to UserIdSetter's null-id helper.
                return NotificationIcons.createMainHandler();
            case 26:
                return AdjustInitializer.getConfigDescription();
            case 27:
                return AdjustInitializer.getConfigSummary();
            case 28:
                return UserIdSetter.logNullAdjustId();
            default:
                // The default catches 29 and every value outside 0 to 28, including negatives.
                return UserIdSetter.logAdjustIdReady();
        }
    }
}
