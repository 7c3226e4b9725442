/*
 * Binds a d8_2 instance to one of nineteen static d8_2 methods that take it as their only
 * argument. The chosen call can then be handed around as a Function0 and run later.
 */
package app.ogury.factory;

import com.ogury.ad.internal.d8_2;

import kotlin.jvm.functions.Function0;

public final class OguryDataProvider implements Function0 {
    public final int caseIndex;
    /**
     * Shared by every case and passed as is to the chosen method, with no null check here.
     */
    public final d8_2 source;

    public OguryDataProvider(d8_2 source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        d8_2 source = this.source;
        // Case numbers do not follow the method letters: caseIndex 0 calls o and 1 calls a, so the
        // mapping must be read from this switch. Values above 17 or below 0 all call s.
        switch (caseIndex) {
            case 0:
                return d8_2.o(source);
            case 1:
                return d8_2.a(source);
            case 2:
                return d8_2.h(source);
            case 3:
                return d8_2.k(source);
            case 4:
                return d8_2.l(source);
            case 5:
                return d8_2.r(source);
            case 6:
                return d8_2.f(source);
            case 7:
                return d8_2.i(source);
            case 8:
                return d8_2.c(source);
            case 9:
                return d8_2.q(source);
            case 10:
                return d8_2.b(source);
            case 11:
                return d8_2.m(source);
            case 12:
                return d8_2.n(source);
            case 13:
                return d8_2.p(source);
            case 14:
                return d8_2.j(source);
            case 15:
                return d8_2.d(source);
            case 16:
                return d8_2.g(source);
            case 17:
                return d8_2.e(source);
            default:
                return d8_2.s(source);
        }
    }
}
