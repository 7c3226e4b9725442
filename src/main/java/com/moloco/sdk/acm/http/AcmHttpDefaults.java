/*
 * Exposes one shared Lazy built by kotlin.a_2.c from AcmHttpDefaultsInitializer.INSTANCE.
 */
package com.moloco.sdk.acm.http;

import lazy.Lazy;

public abstract class AcmHttpDefaults {

    public static final Lazy lazyDefaults = kotlin.a_2.c(AcmHttpDefaultsInitializer.INSTANCE);
}
