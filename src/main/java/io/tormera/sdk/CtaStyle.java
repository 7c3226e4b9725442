/*
 * Each constant carries a fixed int code; codes run 1 to 6, then AUTO is 10, so read value, never
 * ordinal().
 */
package io.tormera.sdk;

public enum CtaStyle {
    ENDSCREEN(1),
    OVERLAY(2),
    FULLSCREEN_CTA_ENDSCREEN(3),
    FULLSCREEN_CTA_VIDEO(4),
    CTA_BANNER(5),
    FULLSCREEN_CTA_BANNER(6),
    AUTO(10);
    
    public final int value;

    CtaStyle(int value) {
        this.value = value;
    }
}
