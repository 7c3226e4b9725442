/*
 * Shares a lazily built config, plus a client and user agent that stay null until assigned.
 */
package com.moloco.sdk.acm.http;

import lazy.Lazy;

public abstract class HttpClients {

    public static final Lazy lazyConfig = kotlin.a_2.c(LazyConfigInitializer.INSTANCE);

    public static io.ktor.client.a_2 httpClient;

    public static String userAgent;
}
