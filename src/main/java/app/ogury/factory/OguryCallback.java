/*
 * Adapts a one-argument callback onto x_2 handler methods. caseIndex picks both the method and the
 * type the incoming Object is cast to.
 */
package app.ogury.factory;

import com.ogury.ad.internal.d9_2;
import com.ogury.ad.internal.l_2;
import com.ogury.ad.internal.x_2;
import com.ogury.ad.internal.z7_2;

import kotlin.jvm.functions.Function1;

public final class OguryCallback implements Function1 {
    public final int caseIndex;
    public final x_2 handler;

    public OguryCallback(x_2 handler, int caseIndex) {
        this.caseIndex = caseIndex;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        x_2 handler = this.handler;
        // The argument must match the case: d9_2 for 0, 2 and 4; l_2 for 1 and the default; z7_2
        // for 3. A different type throws ClassCastException at the cast.
        switch (caseIndex) {
            case 0:
                return x_2.b(handler, (d9_2) obj);
            case 1:
                return x_2.a(handler, (l_2) obj);
            case 2:
                return x_2.a(handler, (d9_2) obj);
            case 3:
                return x_2.a(handler, (z7_2) obj);
            case 4:
                return x_2.c(handler, (d9_2) obj);
            default:
                return x_2.b(handler, (l_2) obj);
        }
    }
}
