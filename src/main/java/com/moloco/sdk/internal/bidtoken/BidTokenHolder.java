package com.moloco.sdk.internal.bidtoken;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class BidTokenHolder {
    /**
     * Assigned once in the static block and never reassigned; all callers share
     * Dispatchers.IO.
     */
    public static final CoroutineDispatcher encoder;

    static {
        // Touches the default dispatcher so it is initialized first.
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        encoder = Dispatchers.getIO();
    }
}
