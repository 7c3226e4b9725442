/*
 * Works as a Function0 whose index picks one of thirty no-argument static methods across eleven
 * classes. The target method is called afresh on each invoke() and its result returned unchanged.
 * Indexes 0 to 12 are spread over h0_2 through o0_2, 13 to 28 all go to p0_2, and anything else
 * goes to q_2.
 */
package app.dispatch2;

import com.dortalor.sdk.ik_sdk.preload.h0_2;
import com.dortalor.sdk.ik_sdk.preload.i0_2;
import com.dortalor.sdk.ik_sdk.preload.i1_2;
import com.dortalor.sdk.ik_sdk.preload.j0_2;
import com.dortalor.sdk.ik_sdk.preload.k1_2;
import com.dortalor.sdk.ik_sdk.preload.l1_2;
import com.dortalor.sdk.ik_sdk.preload.m1_2;
import com.dortalor.sdk.ik_sdk.preload.n1_2;
import com.dortalor.sdk.ik_sdk.preload.o0_2;
import com.dortalor.sdk.ik_sdk.preload.p0_2;
import com.dortalor.sdk.ik_sdk.preload.q_2;

import kotlin.jvm.functions.Function0;

public final class SdkProviderFunction implements Function0 {
    public final int index;

    public SdkProviderFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The cases map integers to methods in no alphabetical order. For example, 13 calls
        // p0_2.B() and 28 calls p0_2.p(), so the numbers must be kept exactly as they are.
        switch (index) {
            case 0: return h0_2.a();
            case 1: return h0_2.b();
            case 2: return h0_2.c();
            case 3: return i0_2.a();
            case 4: return i1_2.a();
            case 5: return j0_2.a();
            case 6: return k1_2.a();
            case 7: return l1_2.a();
            case 8: return l1_2.b();
            case 9: return l1_2.c();
            case 10: return m1_2.a();
            case 11: return n1_2.a();
            case 12: return o0_2.a();
            case 13: return p0_2.B();
            case 14: return p0_2.E();
            case 15: return p0_2.s();
            case 16: return p0_2.x();
            case 17: return p0_2.y();
            case 18: return p0_2.t();
            case 19: return p0_2.v();
            case 20: return p0_2.w();
            case 21: return p0_2.u();
            case 22: return p0_2.D();
            case 23: return p0_2.z();
            case 24: return p0_2.A();
            case 25: return p0_2.C();
            case 26: return p0_2.q();
            case 27: return p0_2.r();
            case 28: return p0_2.p();
            // Reached for 29 and for every value outside 0 to 28, so no index leaves invoke()
            // without a call.
            default: return q_2.a();
        }
    }
}
