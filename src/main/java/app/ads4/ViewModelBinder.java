package app.ads4;

import io.tormera.sdk.BannerUpdateOfflineRewardCoroutine;
import coroutines.builders.CoroutineBuilders;
import coroutines.core.CoroutineScope;

public final class ViewModelBinder extends RewardAdController {
    public final BannerStorage sessionState;

    public ViewModelBinder(BannerController controller, LogConfig logger) {
        super(controller, logger);
        // Read once here. Later changes to controller.bannerStorage are not seen.
        this.sessionState = controller.bannerStorage;
    }

    /** Launches an update of whether an offline reward is provided. */
    public final void updateOfflineReward(boolean hasOfflineReward) {
        // Returns immediately; the update runs in a scope built from ioDispatcher.
        CoroutineScope scope = ScopeProvider.scopeOf(ioDispatcher);
        CoroutineBuilders.launch(scope, null, null, new BannerUpdateOfflineRewardCoroutine(this,  hasOfflineReward, null), 3);
    }
}
