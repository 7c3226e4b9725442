/*
 * Works as a Function0 whose index picks one of thirty no-argument static methods. Each invoke()
 * calls that method again and returns its result, so nothing is cached. Cases 0 to 3 use r_2, 4 to
 * 17 use r1_2, 18 uses v_2, 19 and 20 use x_2, 21 uses z_2, and the rest use d0_2.
 */
package app.dispatch2;

import com.dortalor.sdk.ik_sdk.preload.r1_2;
import com.dortalor.sdk.ik_sdk.preload.r_2;
import com.dortalor.sdk.ik_sdk.preload.v_2;
import com.dortalor.sdk.ik_sdk.preload.x_2;
import com.dortalor.sdk.ik_sdk.preload.z_2;
import com.dortalor.sdk.ik_sdk.ads6.d0_2;

import kotlin.jvm.functions.Function0;

public final class ProviderIndex implements Function0 {
    public final int index;

    public ProviderIndex(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index is the only link between an instance and its method. Renumbering or reordering
        // cases silently changes what every instance built with those numbers returns.
        switch (this.index) {
            case 0:
                return r_2.b();
            case 1:
                return r_2.c();
            case 2:
                return r_2.d();
            case 3:
                return r_2.a();
            case 4:
                return r1_2.A();
            case 5:
                return r1_2.B();
            case 6:
                return r1_2.r();
            case 7:
                return r1_2.s();
            case 8:
                return r1_2.u();
            case 9:
                return r1_2.v();
            case 10:
                return r1_2.t();
            case 11:
                return r1_2.q();
            case 12:
                return r1_2.p();
            case 13:
                return r1_2.C();
            case 14:
                return r1_2.y();
            case 15:
                return r1_2.z();
            case 16:
                return r1_2.w();
            case 17:
                return r1_2.x();
            case 18:
                return v_2.a();
            case 19:
                return x_2.a();
            case 20:
                return x_2.b();
            case 21:
                return z_2.a();
            case 22:
                return d0_2.t();
            case 23:
                return d0_2.u();
            case 24:
                return d0_2.v();
            case 25:
                return d0_2.w();
            case 26:
                return d0_2.s();
            case 27:
                return d0_2.r();
            case 28:
                return d0_2.p();
            // Index 29 lands here, and so does every value outside 0 to 28, negatives included.
            // For example, new ProviderIndex(-1).invoke() returns d0_2.q().
            default:
                return d0_2.q();
        }
    }
}
