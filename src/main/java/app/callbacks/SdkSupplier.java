/*
 * Exposes many no-argument static SDK methods as a single Kotlin Function0 type. Each instance
 * keeps only a selector, and invoke calls the method it picks and returns that result unchanged.
 * Selectors 0 to 4 go to n0_2, 5 to o0_2, 6 to 8 to u0_2, 9 to 21 to z0_2, 22 to j_2, and 23 and
 * above to a0_2.
 */
package app.callbacks;

import com.dortalor.sdk.ik_sdk.bootstrap2.n0_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.o0_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.u0_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.z0_2;
import com.dortalor.sdk.ik_sdk.aps.j_2;
import com.dortalor.sdk.ik_sdk.ad.a0_2;

import kotlin.jvm.functions.Function0;

/** Supplier that returns the SDK value chosen by {@code selector}. */
public final class SdkSupplier implements Function0 {
    /**
     * Fixed when constructed and read on every call, so one instance always returns from the same
     * method.
     */
    public final int selector;

    public SdkSupplier(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return n0_2.b();
            case 1:
                return n0_2.c();
            case 2:
                return n0_2.d();
            case 3:
                return n0_2.e();
            case 4:
                return n0_2.a();
            case 5:
                return o0_2.a();
            case 6:
                return u0_2.a();
            case 7:
                return u0_2.c();
            case 8:
                return u0_2.b();
            case 9:
                return z0_2.b();
            case 10:
                return z0_2.j();
            case 11:
                return z0_2.m();
            case 12:
                return z0_2.k();
            case 13:
                return z0_2.c();
            case 14:
                return z0_2.d();
            case 15:
                return z0_2.e();
            case 16:
                return z0_2.l();
            case 17:
                return z0_2.i();
            case 18:
                return z0_2.a();
            case 19:
                return z0_2.f();
            case 20:
                return z0_2.g();
            case 21:
                return z0_2.h();
            case 22:
                return j_2.a();
            case 23:
                return a0_2.k();
            case 24:
                return a0_2.l();
            case 25:
                return a0_2.f();
            case 26:
                return a0_2.h();
            case 27:
                return a0_2.i();
            case 28:
                return a0_2.e();
            // Selector 29 and every value not listed, including negatives, fall through to a0_2.c,
            // so an out-of-range selector still returns a value instead of failing.
            default:
                return a0_2.c();
        }
    }
}
