/*
 * A deferred call that passes one stored String to one of thirty static functions spread over
 * eleven classes and returns that function's result. The int given at construction is used only as
 * a selector and is not validated. No other state is read or changed here.
 */
package adtask;

import com.dortalor.sdk.ik_sdk.ads4.u_2;
import com.dortalor.sdk.ik_sdk.ads4.v_2;
import com.dortalor.sdk.ik_sdk.ads5.b1_2;
import com.dortalor.sdk.ik_sdk.ads5.e1_2;
import com.dortalor.sdk.ik_sdk.ads5.m0_2;
import com.dortalor.sdk.ik_sdk.ads5.m_2;
import com.dortalor.sdk.ik_sdk.ads5.n0_2;
import com.dortalor.sdk.ik_sdk.ads5.n_2;
import com.dortalor.sdk.ik_sdk.ads5.t0_2;
import com.dortalor.sdk.ik_sdk.ads5.u0_2;
import com.dortalor.sdk.ik_sdk.ads5.w0_2;

import kotlin.jvm.functions.Function0;

public final class StringTask implements Function0 {
    public final int widgetSize;
    public final String format;

    public StringTask(String format, int widgetSize) {
        this.widgetSize = widgetSize;
        this.format = format;
    }

    @Override
    public final Object invoke() {
        // Within each class, the letter order does not follow the selector order: 6 calls b1_2.c
        // and 7 calls b1_2.b, and 15 calls m0_2.b while 16 calls m0_2.a. Check each case on its
        // own rather than inferring it from its neighbours.
        switch (this.widgetSize) {
            case 0:
                return u_2.a(this.format);
            case 1:
                return v_2.a(this.format);
            case 2:
                return v_2.b(this.format);
            case 3:
                return v_2.c(this.format);
            case 4:
                return v_2.d(this.format);
            case 5:
                // This b1_2 is the ads5 class, not the ads4 class with the same simple name that
                // the widget load task uses.
                return b1_2.a(this.format);
            case 6:
                return b1_2.c(this.format);
            case 7:
                return b1_2.b(this.format);
            case 8:
                return b1_2.d(this.format);
            case 9:
                return e1_2.a(this.format);
            case 10:
                return e1_2.d(this.format);
            case 11:
                return e1_2.b(this.format);
            case 12:
                return e1_2.c(this.format);
            case 13:
                return m_2.a(this.format);
            case 14:
                return m_2.b(this.format);
            case 15:
                return m0_2.b(this.format);
            case 16:
                return m0_2.a(this.format);
            case 17:
                return n_2.a(this.format);
            case 18:
                return n0_2.e(this.format);
            case 19:
                return n0_2.a(this.format);
            case 20:
                return n0_2.b(this.format);
            case 21:
                return n0_2.c(this.format);
            case 22:
                return t0_2.d(this.format);
            case 23:
                return t0_2.b(this.format);
            case 24:
                return t0_2.a(this.format);
            case 25:
                return t0_2.c(this.format);
            case 26:
                return u0_2.a(this.format);
            case 27:
                return u0_2.d(this.format);
            case 28:
                return u0_2.c(this.format);
            // Any value above 28 or below 0 reaches w0_2.a.
            default:
                return w0_2.a(this.format);
        }
    }
}
