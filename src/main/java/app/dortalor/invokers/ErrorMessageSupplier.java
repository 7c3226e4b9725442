/*
 * Captures a String and an IKAdError, and when invoked as a Kotlin Function0 passes both to one of
 * twelve static a methods chosen by index, returning the result unchanged.
 */
package app.dortalor.invokers;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.sdk.ik_sdk.ads.a0_2;
import com.dortalor.sdk.ik_sdk.ads.b0_2;
import com.dortalor.sdk.ik_sdk.ads.c0_2;
import com.dortalor.sdk.ik_sdk.ads.s_2;
import com.dortalor.sdk.ik_sdk.ads.z_2;
import com.dortalor.sdk.ik_sdk.ads4.u_2;
import com.dortalor.sdk.ik_sdk.ads5.b1_2;
import com.dortalor.sdk.ik_sdk.ads5.m0_2;
import com.dortalor.sdk.ik_sdk.ads5.n_2;
import com.dortalor.sdk.ik_sdk.reward.h0_2;
import com.dortalor.sdk.ik_sdk.reward.x_2;

import kotlin.jvm.functions.Function0;

public final class ErrorMessageSupplier implements Function0 {
    public final int index;
    public final String message;
    public final IKAdError error;

    /**
     * The tag comes first and the index last; the tag is kept in the field message.
     */
    public ErrorMessageSupplier(String tag, IKAdError error, int idx) {
        this.index = idx;
        this.message = tag;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        IKAdError er = this.error;
        String msg = this.message;

        // Indices 0 to 10 each have a branch; 11 and every other value, negatives included, reach
        // x_2 in the reward package.
        switch (i) {
            case 0:
                return a0_2.a(msg, er);
            case 1:
                return b0_2.a(msg, er);
            case 2:
                return c0_2.a(msg, er);
            case 3:
                return s_2.a(msg, er);
            case 4:
                return z_2.a(msg, er);
            case 5:
                return u_2.a(msg, er);
            case 6:
                return b1_2.a(msg, er);
            case 7:
                return m0_2.a(msg, er);
            case 8:
                return n_2.a(msg, er);
            case 9:
                // Written in full because b0_2 from the ads package is imported for case 1; this
                // is a different class in the q package.
                return com.dortalor.sdk.ik_sdk.q.b0_2.a(msg, er);
            case 10:
                // This h0_2 is the one imported from the reward package.
                return h0_2.a(msg, er);
            default:
                return x_2.a(msg, er);
        }
    }
}
