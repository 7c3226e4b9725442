/*
 * Turns a single integer into one of thirty no-argument static calls, so callers can hand out a
 * Function0 that fetches a particular value later. Indexes 0 to 9 call methods on e1_2. Indexes 10
 * to 21 call other classes from the ads5 package. Index 22 and beyond use classes from the preload
 * package.
 */
package app.dortalor.factory;

import com.dortalor.sdk.ik_sdk.ads5.e1_2;
import com.dortalor.sdk.ik_sdk.ads5.l0_2;
import com.dortalor.sdk.ik_sdk.ads5.n0_2;
import com.dortalor.sdk.ik_sdk.ads5.s_2;
import com.dortalor.sdk.ik_sdk.ads5.v_2;
import com.dortalor.sdk.ik_sdk.ads5.w_2;
import com.dortalor.sdk.ik_sdk.preload.b0_2;
import com.dortalor.sdk.ik_sdk.preload.c1_2;
import com.dortalor.sdk.ik_sdk.preload.d1_2;
import com.dortalor.sdk.ik_sdk.preload.e0_2;
import com.dortalor.sdk.ik_sdk.preload.g0_2;

import kotlin.jvm.functions.Function0;

public final class SdkValueProvider implements Function0 {
    /**
     * The only state, and it never changes after construction, so each instance always goes
     * through the same call.
     */
    public final int caseIndex;

    public SdkValueProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Only the number matters, not the order of the cases. 29, 100 and -1 all fall to the
        // default and call g0_2.a, so an out-of-range index yields that value rather than failing.
        switch (this.caseIndex) {
            case 0:
                return e1_2.x();
            case 1:
                return e1_2.y();
            case 2:
                return e1_2.v();
            case 3:
                return e1_2.t();
            case 4:
                return e1_2.r();
            case 5:
                return e1_2.q();
            case 6:
                return e1_2.u();
            case 7:
                return e1_2.s();
            case 8:
                return e1_2.z();
            case 9:
                return e1_2.A();
            case 10:
                return l0_2.a();
            case 11:
                return n0_2.a();
            case 12:
                return n0_2.b();
            case 13:
                return s_2.a();
            case 14:
                return s_2.b();
            case 15:
                return v_2.a();
            case 16:
                return v_2.c();
            case 17:
                return v_2.b();
            case 18:
                return v_2.d();
            case 19:
                return v_2.f();
            case 20:
                return v_2.e();
            case 21:
                return w_2.a();
            case 22:
                return b0_2.a();
            case 23:
                return c1_2.a();
            case 24:
                return d1_2.b();
            case 25:
                return d1_2.c();
            case 26:
                return d1_2.d();
            case 27:
                return d1_2.a();
            case 28:
                return e0_2.a();
            default:
                return g0_2.a();
        }
    }
}
