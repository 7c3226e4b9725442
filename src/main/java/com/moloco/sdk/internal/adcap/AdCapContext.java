package com.moloco.sdk.internal.adcap;

import app.ads4.CoroutineBuilders;

import dispatch.Dispatchers;

import scheduler.CoroutineDispatcher;

import scopes.IoDispatchers;

import scopes.ServiceScope;

/**
 * One scope shared by every user, created once when the class loads, on IoDispatchers.IO.
 */
public abstract class AdCapContext {

    public static final ServiceScope scope;

    static {
        // Touches the default dispatcher so it is initialized first.
        CoroutineDispatcher coroutineDispatcher = Dispatchers.Default;
        // Created after Dispatchers.Default is read, so that dispatcher is already set up.
        scope = CoroutineBuilders.newScope(IoDispatchers.IO);
    }
}
