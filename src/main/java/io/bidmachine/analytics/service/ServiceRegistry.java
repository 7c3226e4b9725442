package io.bidmachine.analytics.service;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.AnalyticsMetricConfig;
import io.bidmachine.analytics.service.imp.is.IsImpService;
import io.bidmachine.analytics.service.imp.max.MaxImpService;
import io.bidmachine.analytics.utils.Supplier;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Central class for managing {@link AnalyticsService} instances.
 * <p>
 * Responsibilities:
 * 1. Registers and creates the built-in services.
 * 2. Applies the metric configurations.
 * 3. Enables the configured services and destroys the others.
 * 4. Maintains a global map of registered services by name.
 *
 * @see AnalyticsService
 */
public class ServiceRegistry {

    /**
     * One-shot guards for initialize and applyConfig. Each is set before the work runs, so a
     * failed or skipped run is not retried.
     */
    @NonNull
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    @NonNull
    private static final AtomicBoolean configured = new AtomicBoolean(false);
    /**
     * Map of all registered services, keyed by {@link AnalyticsService#getName()}.
     */
    @NonNull
    static final Map<String, AnalyticsService> services = new ConcurrentHashMap<>();

    /**
     * Registers an {@link AnalyticsService} instance.
     * <p>
     * Initially, it only records the presence of that source.
     * Configuring and enabling happen later
     * in {@link #applyConfig(Context, AnalyticsConfig)} based on given {@link AnalyticsConfig}.
     *
     * @param supplier   the service supplier
     * @param context    any Android Context applicable for many operations
     */
    public static void registerService(@NonNull Context context, @NonNull Supplier<AnalyticsService> supplier) {
        // Failures in the supplier, create or getName are swallowed so that later services still
        // register. A failed service never enters the map.
        Utils.runCatching(() -> registerSupplied(supplier, context));
    }

    private static void registerSupplied(Supplier supplier, Context context) {
        instantiateService(supplier, context);
    }

    /**
     * Removes and destroys every service whose name appears in {@code namesToRemove}.
     * <p>
     * After calling this, those services will no longer be found
     * in {@link #services}.
     */
    private static void destroyServices(@NonNull Set<String> namesToRemove) {
        for (String name : namesToRemove) {
            // Removed before destroy so later lookups no longer find it. Names missing from the
            // map are skipped.
            AnalyticsService helper = services.remove(name);
            if (helper != null) Utils.runCatching(helper::destroy);
        }
    }

    /**
     * Perform one-time initialization of the registry:
     * registers (but does not yet enable) the built-in services.
     * Only the first call has an effect.
     * The actual services enabling is done in {@link #applyConfig(Context, AnalyticsConfig)}.
     *
     * @param context Android context, applicable for many operations (reading configs, registering broadcast).
     */
    public static void initialize(@NonNull Context context) {
        // The flag is set before the debug check, so a debuggable app never registers services,
        // even on later calls.
        if (!initialized.compareAndSet(false, true)) return;

        // do not create services in the debug mode
        if (Utils.isDebuggable(context)) return;

        // ---------------
        // register default services
        // ---------------

        registerService(context, IsImpService::new);
        registerService(context, MaxImpService::new);
    }

    /**
     * Calls {@link AnalyticsService#enable(Context)} for every registered service.
     *
     * @param context Android context for operations that need it.
     */
    public static void enableServices(@NonNull Context context) {
        // The application context is passed so enabled services do not keep a shorter-lived
        // context.
        Context applicationContext = context.getApplicationContext();
        // enable acts only on DISABLED services. Services that were never set up stay CREATED here
        // and are destroyed afterwards.
        for (AnalyticsService helper : services.values()) {
            helper.enable(applicationContext);
        }
    }

    /**
     * Applies an {@link AnalyticsConfig} describing which metrics to collect:
     * <ul>
     *   <li>Sets up the services listed in {@code config.getAnalyticsMetricConfigList()} and enables them.</li>
     *   <li>Destroys services not included in the config.</li>
     * </ul>
     * Only the first call has an effect.
     *
     * @param context Android context for enabling the services.
     * @param config  Config describing desired metrics.
     */
    public static void applyConfig(@NonNull Context context, @NonNull AnalyticsConfig config) {
        // A second config is ignored even if it differs from the first.
        if (!configured.compareAndSet(false, true)) return;

        // Keep track of names which aren't in the config; those services get destroyed.
        Set<String> servicesToDestroy = new HashSet<>(services.keySet());

        for (AnalyticsMetricConfig dataset : config.getAnalyticsMetricConfigList()) {
            String name = dataset.getEventName();
            // If setup throws, the name stays in servicesToDestroy and that service is destroyed.
            // Config names with no registered service are ignored.
            try {
                AnalyticsService service = services.get(name);
                if (service != null) {
                    service.setup(new AnalyticsService.ServiceParams(
                            dataset,
                            new TrackerSink()  // sink that forwards events to the tracker
                    ));

                    // no need to remove - keep enabled
                    servicesToDestroy.remove(name);
                }
            } catch (Throwable ignored) {
            }
        }
        // Services still CREATED are skipped by enable, so running this before destroyServices
        // does not start them.
        enableServices(context);
        destroyServices(servicesToDestroy);
    }

    /**
     * Instantiates the given {@link Supplier} service,
     * calls {@link AnalyticsService#create(Context)} on it (but not enable),
     * and stores it in {@link #services} under its returned {@link AnalyticsService#getName() name}.
     */
    private static void instantiateService(Supplier supplier, Context context) {
        // The cast is needed because the supplier is used as a raw type.
        AnalyticsService service = (AnalyticsService) supplier.get();
        service.create(context);
        // A service whose create threw never gets here. A second service with the same name
        // replaces the first in the map, and the replaced one is not destroyed here.
        services.put(service.getName(), service);
    }
}
