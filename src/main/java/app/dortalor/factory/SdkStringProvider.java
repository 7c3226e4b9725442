/*
 * Packs two strings and a case number into one Function0, so a single class can stand for three
 * different two-string static calls. invoke picks the call by caseIndex and returns its result
 * unchanged.
 */
package app.dortalor.factory;

import com.dortalor.sdk.ik_sdk.ads5.w0_2;
import com.dortalor.sdk.ik_sdk.ads6.w_2;
import com.dortalor.sdk.ik_sdk.reward.d0_2;

import kotlin.jvm.functions.Function0;

public final class SdkStringProvider implements Function0 {
    /**
     * Fixed at construction. 0 and 1 select their own calls, and any other value, negative ones
     * included, falls to the default branch and calls d0_2.a.
     */
    public final int caseIndex;
    public final String firstArg;
    public final String secondArg;

    public SdkStringProvider(String firstArg, String secondArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        String second = this.secondArg;
        String first = this.firstArg;
        switch (caseIndex) {
            case 0:
                return w0_2.a(first, second);
            case 1:
                return w_2.a(first, second);
            default:
                return d0_2.a(first, second);
        }
    }
}
