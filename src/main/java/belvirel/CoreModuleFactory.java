/*
 * Turns a single int chosen at construction into one static provider call on CoreModuleInterface,
 * so one class can stand in for thirty separate factories. Each get call switches on the stored
 * index and passes the DI constructor straight through. It returns whatever that provider returns,
 * with no caching here. Indices 0 to 28 have their own case, and everything else shares the
 * default.
 */
package belvirel;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;

/** Resolves one of the core module's static providers, chosen by index. */
public final class CoreModuleFactory implements ClassFactory {
    /**
     * Fixed for the life of the factory, so two instances with the same index resolve through the
     * same provider.
     */
    public final int index;

    public CoreModuleFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        // The mapping from index to method is purely positional, so renumbering a case changes
        // which object every factory built with that number yields.
        switch (index) {
            case 0:
                return CoreModuleInterface.P(constructor);
            case 1:
                return CoreModuleInterface.B(constructor);
            case 2:
                return CoreModuleInterface.M(constructor);
            case 3:
                return CoreModuleInterface.F(constructor);
            case 4:
                return CoreModuleInterface.l(constructor);
            case 5:
                return CoreModuleInterface.h(constructor);
            case 6:
                return CoreModuleInterface.b(constructor);
            case 7:
                return CoreModuleInterface.I(constructor);
            case 8:
                return CoreModuleInterface.i(constructor);
            case 9:
                return CoreModuleInterface.L(constructor);
            case 10:
                return CoreModuleInterface.x(constructor);
            case 11:
                return CoreModuleInterface.N(constructor);
            case 12:
                return CoreModuleInterface.n(constructor);
            case 13:
                return CoreModuleInterface.t(constructor);
            case 14:
                return CoreModuleInterface.d(constructor);
            case 15:
                return CoreModuleInterface.D(constructor);
            case 16:
                return CoreModuleInterface.z(constructor);
            case 17:
                return CoreModuleInterface.s(constructor);
            case 18:
                return CoreModuleInterface.q(constructor);
            case 19:
                return CoreModuleInterface.u(constructor);
            case 20:
                return CoreModuleInterface.f(constructor);
            case 21:
                return CoreModuleInterface.k(constructor);
            case 22:
                return CoreModuleInterface.j(constructor);
            case 23:
                return CoreModuleInterface.J(constructor);
            case 24:
                return CoreModuleInterface.K(constructor);
            case 25:
                return CoreModuleInterface.g(constructor);
            case 26:
                return CoreModuleInterface.p(constructor);
            case 27:
                return CoreModuleInterface.O(constructor);
            case 28:
                return CoreModuleInterface.r(constructor);
            // Catches index 29 as well as any out-of-range value, including negatives. An
            // unexpected index therefore never throws here but silently resolves through m.
            default:
                return CoreModuleInterface.m(constructor);
        }
    }
}
