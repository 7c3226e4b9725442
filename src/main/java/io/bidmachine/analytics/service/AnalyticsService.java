package io.bidmachine.analytics.service;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.AnalyticsMetricConfig;

/**
 * Defines a pluggable service that can produce analytics events
 * to be consumed by an {@link EventSink}.
 *
 * Lifecycle:
 * 1. Creation:
 *    - A new service starts in the EMPTY state.
 *    - `create(Context)` calls `register(Context)` and moves the service to CREATED.
 *
 * 2. Setup:
 *    - `setup(ServiceParams)` calls `configure(ServiceParams)` with the metric config
 *      and the sink, and moves the service to DISABLED.
 *
 * 3. Enabling:
 *    - `enable(Context)` calls `doEnable(Context)` and moves the service to ENABLED.
 *
 * 4. Destroying:
 *    - `destroy()` calls `stop()` and moves the service to DESTROYED.
 */
public abstract class AnalyticsService {

    /**
     * Guards every state check and transition, so register, configure, doEnable and stop each run
     * at most once even with concurrent callers.
     */
    @NonNull
    private final Object lock = new Object();
    @NonNull
    ServiceState state = ServiceState.EMPTY;

    // ~ ---------------
    // ~ lifecycle
    // ~ ---------------

    /**
     * Stops data collection; called when the service is destroyed.
     */
    public abstract void stop();

    /**
     * Returns the unique name/identifier of this service.
     * Used as the key in the registry and matched against metric event names.
     */
    @NonNull
    public abstract String getName();

    /**
     * Prepares or configures any internal state needed for metrics collection
     * based on the given configuration (params).
     */
    public abstract void configure(@NonNull ServiceParams params);

    /**
     * Enables data collection after the service has been created and configured
     * via {@link #create(Context)} and {@link #setup(ServiceParams)}.
     * Only a service in the DISABLED state is enabled.
     */
    public final void enable(@NonNull Context context) {
        synchronized (lock) {
            if (state == ServiceState.DISABLED) {
                // Failures in doEnable are swallowed, so the state still becomes ENABLED even if
                // enabling threw.
                Utils.runCatching(() -> doEnable(context));
                state = ServiceState.ENABLED;
            }
        }
    }

    /**
     * Called at most once, under the lock, only when the state is DISABLED.
     */
    public abstract void doEnable(@NonNull Context context);

    /**
     * "Creates" the service by calling {@link #register(Context)}.
     * This does not start collecting metrics yet.
     *
     * @param context Android context, applicable for many operations (reading configs, registering broadcast).
     */
    public final void create(@NonNull Context context) {
        synchronized (lock) {
            // A call in any other state is silently ignored.
            if (state == ServiceState.EMPTY) {
                // Not wrapped: if register throws, the exception propagates and the state stays
                // EMPTY, so a later create retries.
                register(context);
                state = ServiceState.CREATED;
            }
        }
    }

    /**
     * Stops the service and marks it as destroyed.
     * Has no effect on a service that was never created or is already destroyed.
     */
    public final void destroy() {
        synchronized (lock) {
            // CREATED, DISABLED and ENABLED all reach stop(), so stop must cope with a service
            // that was never configured or enabled.
            if (state != ServiceState.EMPTY && state != ServiceState.DESTROYED) {
                Utils.runCatching(this::stop);
                state = ServiceState.DESTROYED;
            }
        }
    }

    /**
     * Registers the service for receiving or processing data, but does not
     * enable it. The config is applied later in {@link #setup(ServiceParams)}
     * and collection starts in {@link #enable(Context)}.
     */
    public abstract void register(@NonNull Context context);

    /**
     * Finalizes service setup with the given {@link ServiceParams},
     * containing the metric config and the sink.
     * <p>
     * This does not start collecting metrics by itself;
     * metric collection begins only after {@link #enable(Context)} is called.
     */
    public final void setup(@NonNull ServiceParams params) {
        synchronized (lock) {
            // Only a CREATED service is configured; a second setup is ignored, so the first params
            // win.
            if (state == ServiceState.CREATED) {
                // If configure throws, the exception propagates and the state stays CREATED, so
                // enable will skip this service.
                configure(params);
                state = ServiceState.DISABLED;
            }
        }
    }

    // ~ ---------------
    // ~ Parameters and State
    // ~ ---------------

    /**
     * Configuration object for services. Contains {@link AnalyticsMetricConfig info} about a metric
     * and the {@link EventSink} where events must be pushed.
     */
    public static class ServiceParams {

        @NonNull
        public final AnalyticsMetricConfig config;
        @NonNull
        public final EventSink sink;

        public ServiceParams(@NonNull AnalyticsMetricConfig config,
                             @NonNull EventSink sink) {
            this.config = config;
            this.sink = sink;
        }
    }

    /**
     * Lists the internal service states.
     * - EMPTY:     Initial state.
     * - CREATED:   Service instance is created and registered.
     * - ENABLED:   Data collection is started.
     * - DISABLED:  Service is configured but not yet enabled.
     * - DESTROYED: Instance is destroyed.
     */
    public enum ServiceState {
        /**
         * The shown code compares states only for equality. DISABLED is declared after ENABLED, so
         * the declaration order does not follow the lifecycle.
         */
        EMPTY,
        CREATED,
        ENABLED,
        DISABLED,
        DESTROYED
    }
}
