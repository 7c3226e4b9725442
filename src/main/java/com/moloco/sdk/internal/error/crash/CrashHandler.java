/*
 * Keeps the reporter given at construction, plus a public slot for an earlier uncaught-exception
 * handler that starts out null.
 */
package com.moloco.sdk.internal.error.crash;

public final class CrashHandler implements CrashHandlerApi {
    public final com.fyber.a_2 reporter;
    public Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(com.fyber.a_2 reporter) {
        this.reporter = reporter;
    }
}
