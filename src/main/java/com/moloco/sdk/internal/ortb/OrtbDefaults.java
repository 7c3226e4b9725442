/*
 * Exposes one shared Lazy built by kotlin.a_2.c from OrtbDefaultsInitializer.INSTANCE.
 */
package com.moloco.sdk.internal.ortb;

import lazy.Lazy;

public abstract class OrtbDefaults {

    public static final Lazy lazyDefaults = kotlin.a_2.c(OrtbDefaultsInitializer.INSTANCE);
}
