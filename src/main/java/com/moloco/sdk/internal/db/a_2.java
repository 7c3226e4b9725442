package com.moloco.sdk.internal.db;

/**
 * One placement counter row: ads shown for a placement in the current day and hour, with the UTC
 * start of each window (null before the first ad).
 */
public final class a_2 {
    public final String a;
    public final int b;
    public final Long c;
    public final int d;
    public final Long e;

    public a_2(String placementId, int dayAdsShown, Long dayStartUtcMillis, int hourAdsShown, Long hourStartUtcMillis) {
        this.a = placementId;
        this.b = dayAdsShown;
        this.c = dayStartUtcMillis;
        this.d = hourAdsShown;
        this.e = hourStartUtcMillis;
    }
}
