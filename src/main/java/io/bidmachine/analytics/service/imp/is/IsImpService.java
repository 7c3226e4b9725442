package io.bidmachine.analytics.service.imp.is;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.service.AnalyticsService;

/**
 * Implementation of an AnalyticsService with the name "isimp",
 * which uses an {@link IsEventBridge} built from the metric config and sink.
 * <p>
 * @see IsEventBridge
 */
public class IsImpService extends AnalyticsService {

    @Nullable
    IsEventBridge bridge;

    @Override
    public void configure(@NonNull ServiceParams params) {
        // The bridge exists only after setup, so doEnable before configure does nothing.
        bridge = new IsEventBridge(params.config, params.sink);
    }

    /**
     * Returns the unique name of this service, used in registry lookups.
     */
    @Override
    public @NonNull
    String getName() {
        // Must match the metric config's event name, or the registry never sets this service up
        // and destroys it.
        return "isimp";
    }

    @Override
    public void doEnable(@NonNull Context context) {
        Utils.ifNotNull(bridge, bridge -> {
            bridge.enable();
        });
    }

    /**
     * Nothing to release, so destroy only changes the state; the bridge is left as it is.
     */
    @Override
    public void stop() {

    }

    @Override
    public void register(@NonNull Context context) {
    }
}
