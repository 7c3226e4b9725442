/*
 * Declares a final AdSessionState subclass whose only behaviour is passing "banner" to the parent
 * constructor.
 */
package com.dortalor.sdk.ik_sdk.ads4;

public final class BannerFormat extends com.dortalor.sdk.ik_sdk.session.AdSessionState {
    public BannerFormat() {
        super("banner");
    }
}
