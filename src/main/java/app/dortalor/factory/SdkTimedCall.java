/*
 * Defers one of three static calls that each take a String key and a long, capturing both with a
 * case number so the call runs only when invoke is called. caseIndex 0 picks n0_2, 1 picks u0_2,
 * and every other value goes to z0_2.b.
 */
package app.dortalor.factory;

import com.dortalor.sdk.ik_sdk.ads5.n0_2;
import com.dortalor.sdk.ik_sdk.ads5.u0_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.z0_2;

import kotlin.jvm.functions.Function0;

public final class SdkTimedCall implements Function0 {
    public final int caseIndex;
    public final String key;
    /**
     * Passed through unchanged to whichever call is chosen; no range or sign check is made here.
     */
    public final long timeMillis;

    public SdkTimedCall(String key, long timeMillis, int caseIndex) {
        this.caseIndex = caseIndex;
        this.key = key;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        long timeMillis = this.timeMillis;
        String key = this.key;
        switch (caseIndex) {
            case 0:
                return n0_2.a(key, timeMillis);
            case 1:
                return u0_2.a(key, timeMillis);
            default:
                return z0_2.b(key, timeMillis);
        }
    }
}
