/*
 * Gives each manager instance a coroutine scope backed by the IO dispatcher and a single lazily
 * built InterstitialLoader. The loader is created only when getLoader is first called.
 */
package com.dortalor.sdk.ik_sdk.interstitial;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class AdSessionManager {

    public final CoroutineScope scope;

    public final Lazy lazyQueue;

    public AdSessionManager() {
        new ArrayList<>();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Coroutines launched in this scope run on the IO dispatcher.
        CoroutineScope createScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.scope = createScope;
        // createSession is the lazy's only initializer, so the cast in getLoader always holds.
        lazyQueue = LazyKt.lazy(AdSessionManager::createSession);
    }

    /** The session's loader: one for the session, made on first use. */
    public final InterstitialLoader getLoader() {
        // Kotlin's default lazy initializes under a lock, so concurrent first calls still get the
        // same loader.
        return (InterstitialLoader) lazyQueue.getValue();
    }

    public static final InterstitialLoader createSession() {
        return new InterstitialLoader();
    }
}
