/*
 * Builds a failure message lazily by passing the stored throwable to a static helper of one SDK
 * class, picked by index. The throwable is read only when invoke runs, and each call builds its
 * result anew.
 */
package app.exception;

import com.dortalor.sdk.ik_sdk.ad.AdManager;
import com.dortalor.sdk.ik_sdk.ad_show.SuspendedState;
import com.dortalor.sdk.ik_sdk.ads3.AdEventListener;
import com.dortalor.sdk.ik_sdk.startup.DataHolderInitializer;
import com.dortalor.sdk.ik_sdk.startup.RewardedFullScreenCallback;
import com.dortalor.sdk.ik_sdk.startup.SdkConfigInitializer;
import com.dortalor.sdk.ik_sdk.startup.StartupJob;
import com.dortalor.sdk.ik_sdk.startup.StartupStep;
import com.dortalor.sdk.ik_sdk.startup.StartupTask;

import kotlin.jvm.functions.Function0;

/**
 * Passes the throwable to one of several SDK helpers, chosen by index.
 */
public final class ThrowableFunction implements Function0<Object> {
    public final int index;
    public final Throwable throwable;
    public ThrowableFunction(Throwable throwable, int index) {
        this.index = index;
        this.throwable = throwable;
    }

    @Override
    public Object invoke() {
        // Indices 0 to 7 map in order to SuspendedState, AdEventListener, SdkConfigInitializer,
        // DataHolderInitializer, StartupStep, StartupTask, RewardedFullScreenCallback and
        // StartupJob.
        switch (index) {
            case 0:
                return SuspendedState.failedMessage(throwable);
            case 1:
                return AdEventListener.failedMessage(throwable);
            case 2:
                return SdkConfigInitializer.initConfigFailedMessage(throwable);
            case 3:
                return DataHolderInitializer.dataHolderFailedMessage(throwable);
            case 4:
                return StartupStep.failedMessage(throwable);
            case 5:
                return StartupTask.failedMessage(throwable);
            case 6:
                return RewardedFullScreenCallback.failedMessage(throwable);
            case 7:
                return StartupJob.failedMessage(throwable);
            // Index 8 and any index outside 0 to 7 use AdManager.
            default:
                return AdManager.failedMessage(throwable);
        }
    }
}
