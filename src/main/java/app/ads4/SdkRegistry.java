package app.ads4;

import android.content.Intent;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SdkRegistry {
    public static final LogConfig instance;

    /**
     * Concurrent map shared across threads, created once at class load with instance.
     */
    public static final ConcurrentHashMap cache;

    static {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.l(SdkRegistry.class);
        instance = new LogConfig();
        cache = new ConcurrentHashMap();
    }

    /**
     * The claim communication that the intent's CLAIM_REWARD_ID_INTENT_KEY names; throws
     * IllegalStateException when none is kept (the process was restarted since it was stored).
     */
    public static ClaimRewardCommunication fromIntent(Intent intent) {
        String id = intent.getStringExtra("CLAIM_REWARD_ID_INTENT_KEY");
        Object communication = id == null ? null : cache.get(id);
        if (!(communication instanceof ClaimRewardCommunication)) {
            throw new IllegalStateException("No claim reward communication for " + id);
        }
        return (ClaimRewardCommunication) communication;
    }

    /**
     * The ad activity's communication that the intent's AD_ACTIVITY_ID_INTENT_KEY names; throws
     * IllegalStateException when none is kept.
     */
    public static AdActivityCommunication adFromIntent(Intent intent) {
        String id = intent.getStringExtra("AD_ACTIVITY_ID_INTENT_KEY");
        Object communication = id == null ? null : cache.get(id);
        if (!(communication instanceof AdActivityCommunication)) {
            throw new IllegalStateException("No ad activity communication for " + id);
        }
        return (AdActivityCommunication) communication;
    }

    public static void removeCommunication(String id) {
        cache.remove(id);
    }
}
