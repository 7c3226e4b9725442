/*
 * Holds one String and an index, and on invoke() passes the string to one of thirty
 * single-argument static methods. The index fixes the method. Indexes 0 to 16 go to classes in the
 * preload, ads6 and r packages, and 17 onward to classes in the reward package. The string is
 * passed as stored, null included, and the callee's return value comes back unchanged.
 */
package app.dispatch2;

import com.dortalor.sdk.ik_sdk.preload.p0_2;
import com.dortalor.sdk.ik_sdk.ads6.b0_2;
import com.dortalor.sdk.ik_sdk.ads6.d0_2;
import com.dortalor.sdk.ik_sdk.ads6.u_2;
import com.dortalor.sdk.ik_sdk.ads6.w_2;
import com.dortalor.sdk.ik_sdk.reward.h0_2;
import com.dortalor.sdk.ik_sdk.reward.i0_2;
import com.dortalor.sdk.ik_sdk.reward.q_2;
import com.dortalor.sdk.ik_sdk.reward.x_2;
import com.dortalor.sdk.ik_sdk.reward.y_2;

import kotlin.jvm.functions.Function0;

public final class StringMapper implements Function0 {

    public final int index;

    public final String value;

    public StringMapper(String value, int i) {
        this.index = i;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        String str = this.value;

        // The value is read once into a local and handed to exactly one method per call. Calling
        // invoke() twice calls the chosen method twice with the same string.
        switch (i) {
            case 0:
                return p0_2.a(str);
            case 1:
                return b0_2.d(str);
            case 2:
                return b0_2.a(str);
            case 3:
                return b0_2.c(str);
            case 4:
                return b0_2.b(str);
            case 5:
                return d0_2.e(str);
            case 6:
                return d0_2.a(str);
            case 7:
                return d0_2.b(str);
            case 8:
                return d0_2.c(str);
            case 9:
                return d0_2.f(str);
            case 10:
                return d0_2.g(str);
            case 11:
                return u_2.c(str);
            case 12:
                return u_2.d(str);
            case 13:
                return u_2.b(str);
            case 14:
                return u_2.a(str);
            case 15:
                return w_2.a(str);
            // Uses the full package name because d0_2 from ads6 is already imported for cases 5 to
            // 10.
            case 16:
                return com.dortalor.sdk.ik_sdk.r.d0_2.a(str);
            case 17:
                return h0_2.a(str);
            case 18:
                return h0_2.c(str);
            case 19:
                return h0_2.b(str);
            case 20:
                return i0_2.a(str);
            case 21:
                return i0_2.b(str);
            case 22:
                return q_2.a(str);
            case 23:
                return x_2.b(str);
            case 24:
                return x_2.d(str);
            case 25:
                return x_2.c(str);
            case 26:
                return x_2.a(str);
            case 27:
                return y_2.d(str);
            case 28:
                return y_2.a(str);
            // Covers 29 and every value outside 0 to 28, so any index, even -1, calls y_2.b.
            default:
                return y_2.b(str);
        }
    }
}
