package com.moloco.sdk.internal.bidtoken;

import dispatch.Dispatchers;

import scheduler.CoroutineDispatcher;

import scheduler.IoDispatcher;

public abstract class BidTokenHolder {
    /**
     * Assigned once in the static block and never reassigned; all callers share
     * IoDispatcher.INSTANCE.
     */
    public static final IoDispatcher encoder;

    static {
        // Touches the default dispatcher so it is initialized first.
        CoroutineDispatcher coroutineDispatcher = Dispatchers.Default;
        encoder = IoDispatcher.INSTANCE;
    }
}
