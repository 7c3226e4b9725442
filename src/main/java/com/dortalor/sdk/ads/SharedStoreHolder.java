package com.dortalor.sdk.ads;

import base.Lazy;

public abstract class SharedStoreHolder {

    /**
     * One Lazy shared by the whole process, assigned when this class initializes.
     */
    public static final Lazy sharedStore;

    static {
        Lazy lazyLazy;
        lazyLazy = kotlin.a_2.c(DisplayMetricsProvider.INSTANCE);
        sharedStore = lazyLazy;
    }

}
