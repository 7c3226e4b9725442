package io.bidmachine.analytics.service.imp.max;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.service.AnalyticsService;

/**
 * Implementation for collecting revenue events broadcast by the MAX SDK.
 * <p>
 * In register method, a {@link MaxRevenueReceiver} is attached to the
 * {@link AppLovinBroadcastManager}, which listens for "max_revenue_events" broadcasts.
 * The received messages are forwarded to a {@link MaxRevenueEvent}
 * built from the metric config and the sink.
 */
public class MaxImpService extends AnalyticsService {

    @Nullable
    MaxRevenueReceiver receiver;

    /**
     * Lets the receiver start forwarding broadcasts.
     */
    @Override
    public void doEnable(@NonNull Context context) {
        // Until this runs, the receiver drops every broadcast, including those received after
        // setup.
        Utils.ifNotNull(receiver, r -> r.setEnabled(true));
    }

    @Override
    public void configure(@NonNull ServiceParams params) {
        MaxRevenueEvent event = new MaxRevenueEvent(params.config, params.sink);
        final MaxRevenueEvent _e = event;
        // The subscriber is set only if register already created the receiver. AnalyticsService
        // runs setup only after a successful create.
        Utils.ifNotNull(receiver, r -> r.setSubscriber(_e));
    }

    @Override
    public @NonNull
    String getName() {
        // Registry key; it must equal the metric config's event name.
        return "mimp";
    }

    @Override
    public void stop() {
        // Detaches the receiver registered in register(); no broadcasts reach it afterwards.
        Utils.ifNotNull(receiver, AppLovinBroadcastManager::unregisterReceiver);
    }

    @Override
    public void register(@NonNull Context context) {
        MaxRevenueReceiver receiver = new MaxRevenueReceiver();
        // Registered at create, but the receiver stays disabled, so broadcasts before enable are
        // ignored.
        AppLovinBroadcastManager.registerReceiver(receiver, new IntentFilter("max_revenue_events"));
        this.receiver = receiver;
    }
}
