/*
 * Captures one IKAdError, and when invoked as a Kotlin Function0 passes it to one of thirty static
 * methods chosen by index, returning whatever that method returns.
 */
package app.dortalor.invokers;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.ads.r_2;
import com.dortalor.sdk.ik_sdk.startup.k1_2;
import com.dortalor.sdk.ik_sdk.ads4.e0_2;
import com.dortalor.sdk.ik_sdk.ads4.j1_2;
import com.dortalor.sdk.ik_sdk.ads4.l0_2;
import com.dortalor.sdk.ik_sdk.ads4.t0_2;
import com.dortalor.sdk.ik_sdk.banner.d0_2;
import com.dortalor.sdk.ik_sdk.banner.d1_2;
import com.dortalor.sdk.ik_sdk.banner.i0_2;
import com.dortalor.sdk.ik_sdk.banner.j0_2;
import com.dortalor.sdk.ik_sdk.banner.k0_2;
import com.dortalor.sdk.ik_sdk.banner.n1_2;
import com.dortalor.sdk.ik_sdk.banner.o0_2;
import com.dortalor.sdk.ik_sdk.banner.o1_2;
import com.dortalor.sdk.ik_sdk.banner.s1_2;
import com.dortalor.sdk.ik_sdk.banner.y_2;
import com.dortalor.sdk.ik_sdk.loader.u1_2;
import com.dortalor.sdk.ik_sdk.ads5.w_2;
import com.dortalor.sdk.ik_sdk.preload.c1_2;
import com.dortalor.sdk.ik_sdk.preload.i1_2;
import com.dortalor.sdk.ik_sdk.preload.m1_2;

import kotlin.jvm.functions.Function0;

public final class ErrorResultSupplier implements Function0 {
    public final int index;
    public final IKAdError error;

    /**
     * The error comes first and the index last.
     */
    public ErrorResultSupplier(IKAdError error, int idx) {
        this.index = idx;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        IKAdError er = this.error;

        // Indices 0 to 28 have explicit branches; 29 and every other value, including negatives,
        // reach o0_2 in the p package.
        switch (i) {
            case 0:
                return r_2.a(er);
            case 1:
                // k1_2 is imported from the startup package, unlike the ads4 and banner classes
                // around it.
                return k1_2.a(er);
            case 2:
                return e0_2.a(er);
            case 3:
                return j1_2.a(er);
            case 4:
                return l0_2.a(er);
            case 5:
                return t0_2.a(er);
            case 6:
                return d0_2.a(er);
            case 7:
                return d1_2.a(er);
            case 8:
                // The l-package classes in cases 8, 9 and 12 are written in full; e0_2 and j1_2
                // would otherwise clash with the ads4 imports used in cases 2 and 3.
                return com.dortalor.sdk.ik_sdk.l.e_2.a(er);
            case 9:
                return com.dortalor.sdk.ik_sdk.l.e0_2.a(er);
            case 10:
                return i0_2.a(er);
            case 11:
                return j0_2.a(er);
            case 12:
                return com.dortalor.sdk.ik_sdk.l.j1_2.a(er);
            case 13:
                return k0_2.a(er);
            case 14:
                return n1_2.a(er);
            // Cases 15 and 16 use the same banner o0_2 class but call b and a respectively, so
            // swapping these indices swaps the methods.
            case 15:
                return o0_2.b(er);
            case 16:
                return o0_2.a(er);
            case 17:
                return o1_2.a(er);
            case 18:
                return s1_2.a(er);
            case 19:
                return y_2.a(er);
            case 20:
                // u1_2 comes from the loader package and w_2 in the next case from ads5.
                return u1_2.a(er);
            case 21:
                return w_2.a(er);
            case 22:
                return c1_2.a(er);
            case 23:
                // The p-package classes in cases 23, 24, 26, 28 and the default share simple names
                // with imported ads4 and banner classes, so they are qualified in full; they are
                // not the classes used in cases 2, 10, 11, 14 or 15 and 16.
                return com.dortalor.sdk.ik_sdk.p.e0_2.a(er);
            case 24:
                return com.dortalor.sdk.ik_sdk.p.i0_2.a(er);
            case 25:
                return i1_2.a(er);
            case 26:
                return com.dortalor.sdk.ik_sdk.p.j0_2.a(er);
            case 27:
                return m1_2.a(er);
            case 28:
                return com.dortalor.sdk.ik_sdk.p.n1_2.a(er);
            default:
                return com.dortalor.sdk.ik_sdk.p.o0_2.a(er);
        }
    }
}
