/*
 * Pairs a String key with a Function0 supplier and a selector, and on invoke() hands both to one
 * of nineteen handlers. Selector 0 builds a string locally. Selectors 1 to 17 and every other
 * value pass the key and the still-unevaluated supplier to static methods spread over ten
 * packages. What those methods return comes back as is.
 */
package app.sdk;

import com.dortalor.sdk.ik_sdk.billing.d1_2;
import com.dortalor.sdk.ik_sdk.bootstrap.k_2;
import com.dortalor.sdk.ik_sdk.remoteconfig.p2_2;
import com.dortalor.sdk.ik_sdk.startup.w1_2;
import com.dortalor.sdk.ik_sdk.ads4.l1_2;
import com.dortalor.sdk.ik_sdk.loader.z1_2;
import com.dortalor.sdk.ik_sdk.ads5.e1_2;
import com.dortalor.sdk.ik_sdk.ads6.d0_2;
import com.dortalor.sdk.ik_sdk.reward.i0_2;
import com.dortalor.sdk.ik_sdk.bootstrap2.z0_2;

import kotlin.jvm.functions.Function0;

public final class KeyedThunk implements Function0 {

    public final String key;
    public final int selector;
    public final Function0 supplier;

    public KeyedThunk(final String key, final int i, final Function0 supplier) {
        this.selector = i;
        this.key = key;
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                // The supplier is evaluated here and its result joined to the key. For example,
                // key "id" with a supplier returning 7 gives "id:7", and a null result gives
                // "id:null".
                return key + ":" + supplier.invoke();
            case 1:
                return d1_2.b(key, supplier);
            case 2:
                return k_2.b(key, supplier);
            case 3:
                return k_2.c(key, supplier);
            case 4:
                return p2_2.c(key, supplier);
            case 5:
                // Written with the full package name because a_2 is not imported; cases 5 and 6
                // call two different methods of the same class.
                return com.dortalor.sdk.ik_sdk.h0.a_2.b(key, supplier);
            case 6:
                return com.dortalor.sdk.ik_sdk.h0.a_2.a(key, supplier);
            case 7:
                return w1_2.d(key, supplier);
            case 8:
                return w1_2.b(key, supplier);
            case 9:
                return l1_2.b(key, supplier);
            case 10:
                return z1_2.b(key, supplier);
            case 11:
                return e1_2.f(key, supplier);
            case 12:
                return e1_2.d(key, supplier);
            case 13:
                return d0_2.d(key, supplier);
            case 14:
                return d0_2.f(key, supplier);
            case 15:
                return i0_2.e(key, supplier);
            case 16:
                return i0_2.d(key, supplier);
            case 17:
                return z0_2.b(key, supplier);
            // Selector 18, and any value outside 0 to 17, calls z0_2.d. A mistyped selector
            // therefore still calls a method instead of failing.
            default:
                return z0_2.d(key, supplier);
        }
    }
}
