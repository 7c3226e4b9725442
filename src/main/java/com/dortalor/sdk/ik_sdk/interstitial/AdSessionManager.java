package com.dortalor.sdk.ik_sdk.interstitial;

import java.util.ArrayList;

import app.ads.ConfigValueSupplier;
import app.ads4.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import dispatchers.IoDispatchers;
import kotlin.LazyKt;
import lazy.Lazy;
import scheduling.CoroutineDispatcher;

public final class AdSessionManager {

    public final CoroutineScope scope;

    public final Lazy lazyQueue;

    public AdSessionManager() {
        new ArrayList<>();
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        // Coroutines started in this scope run on the IO dispatcher.
        CoroutineScope createScope = CoroutineBuilders.createScope(IoDispatchers.IO);
        this.scope = createScope;
        // The queue value is built on first access, not at construction.
        lazyQueue = LazyKt.lazy(new ConfigValueSupplier(28));
    }

    /**
     * Returns a new loader on every call; nothing is cached or shared.
     */
    public static final InterstitialLoader createSession() {
        return new InterstitialLoader();
    }
}
