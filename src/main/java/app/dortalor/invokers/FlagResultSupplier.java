/*
 * Passes one captured boolean to one of three static a methods chosen by index and returns that
 * result as a Kotlin Function0.
 */
package app.dortalor.invokers;

import com.dortalor.sdk.ik_sdk.remoteconfig.l_2;

import kotlin.jvm.functions.Function0;

public final class FlagResultSupplier implements Function0 {
    public final int index;
    public final boolean flag;

    /**
     * The flag comes first and the index second.
     */
    public FlagResultSupplier(boolean b, int i) {
        this.index = i;
        this.flag = b;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        boolean b = this.flag;

        // Index 0 calls f_2 in package a, 1 calls c_2 in package e, and every other value calls
        // l_2 from remoteconfig.
        switch (i) {
            case 0:
                return com.dortalor.sdk.ik_sdk.a.f_2.a(b);
            case 1:
                return com.dortalor.sdk.ik_sdk.e.c_2.a(b);
            default:
                return l_2.a(b);
        }
    }
}
