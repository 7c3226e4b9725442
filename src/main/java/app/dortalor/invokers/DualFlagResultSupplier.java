/*
 * Defers a call with two captured booleans to one of three static a methods picked by index, and
 * returns that call's result unchanged as a Kotlin Function0.
 */
package app.dortalor.invokers;

import com.dortalor.sdk.ik_sdk.ads.y_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.h0_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.j_2;

import kotlin.jvm.functions.Function0;

public final class DualFlagResultSupplier implements Function0 {
    public final int index;
    public final boolean first;
    public final boolean second;

    public DualFlagResultSupplier(int idx, boolean flag1, boolean flag2) {
        this.index = idx;
        this.first = flag1;
        this.second = flag2;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        boolean s = this.second;
        boolean f = this.first;

        switch (i) {
            case 0:
                // The flags are passed in constructor order, first then second; an index other
                // than 0 or 1 goes to j_2.
                return y_2.a(f, s);
            case 1:
                return h0_2.a(f, s);
            default:
                return j_2.a(f, s);
        }
    }
}
