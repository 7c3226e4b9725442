/*
 * Holds one shared value that DisplayMetricsProvider.INSTANCE creates lazily on first access; the
 * same value is reused after that.
 */
package com.dortalor.sdk.ads;

import kotlin.Lazy;

public abstract class SharedStoreHolder {

    public static final Lazy sharedStore;

    static {
        Lazy lazyLazy;
        lazyLazy = kotlin.LazyKt.lazy(DisplayMetricsProvider.INSTANCE);
        sharedStore = lazyLazy;
    }

}
