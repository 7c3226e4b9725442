package com.moloco.sdk.internal.adcap;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * One scope shared by every user, created once when the class loads, on Dispatchers.IO.
 */
public abstract class AdCapContext {

    public static final CoroutineScope scope;

    static {
        // Touches the default dispatcher so it is initialized first.
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        // Created after Dispatchers.Default is read, so that dispatcher is already set up.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
}
