/*
 * Selects, by an index fixed at construction, one static provider from several SDK layer holders
 * and calls it with the DI constructor on each get. The cases are grouped by holder in ascending
 * index ranges, so an index identifies both the holder and the provider within it. No result is
 * kept here; every call runs the chosen provider again.
 */
package belvirel;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.iahb.IahbModuleInterface;

/** Resolves one of the SDK layers' static providers, chosen by index. */
public final class LayerFactory implements ClassFactory {
    public final int index;

    public LayerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        switch (index) {
            case 0:
                // Index 0 is the only entry taken from CoreModuleInterface.
                return CoreModuleInterface.E(constructor);
            case 1:
                // Indices 1 through 6 all resolve through DiLocationAware.
                return DiLocationAware.b(constructor);
            case 2:
                return DiLocationAware.f(constructor);
            case 3:
                return DiLocationAware.c(constructor);
            case 4:
                return DiLocationAware.g(constructor);
            case 5:
                return DiLocationAware.e(constructor);
            case 6:
                return DiLocationAware.a(constructor);
            case 7:
                // Indices 7 through 13 resolve through MvvmCommonInterface.
                return MvvmCommonInterface.d(constructor);
            case 8:
                return MvvmCommonInterface.b(constructor);
            case 9:
                return MvvmCommonInterface.e(constructor);
            case 10:
                return MvvmCommonInterface.g(constructor);
            case 11:
                return MvvmCommonInterface.h(constructor);
            case 12:
                return MvvmCommonInterface.f(constructor);
            case 13:
                return MvvmCommonInterface.c(constructor);
            case 14:
                // Indices 14 through 17 resolve through OMViewabilityPlugin.
                return OMViewabilityPlugin.b(constructor);
            case 15:
                return OMViewabilityPlugin.a(constructor);
            case 16:
                return OMViewabilityPlugin.f(constructor);
            case 17:
                return OMViewabilityPlugin.e(constructor);
            case 18:
                // Indices 18 through 22 resolve through UbCommonInterface.
                return UbCommonInterface.f(constructor);
            case 19:
                return UbCommonInterface.e(constructor);
            case 20:
                return UbCommonInterface.b(constructor);
            case 21:
                return UbCommonInterface.a(constructor);
            case 22:
                return UbCommonInterface.g(constructor);
            case 23:
                // Indices 23 through 26 resolve through DiAdQualityViolationReporterLayer.
                return DiAdQualityViolationReporterLayer.e(constructor);
            case 24:
                return DiAdQualityViolationReporterLayer.a(constructor);
            case 25:
                return DiAdQualityViolationReporterLayer.c(constructor);
            case 26:
                return DiAdQualityViolationReporterLayer.d(constructor);
            case 27:
                // Indices 27 and 28 resolve through DiWebViewLayer.
                return DiWebViewLayer.c(constructor);
            case 28:
                return DiWebViewLayer.a(constructor);
            // Index 29 and every unmatched value, negatives included, fall through to
            // IahbModuleInterface.c. A wrong index therefore returns that provider's object
            // instead of failing.
            default:
                return IahbModuleInterface.c(constructor);
        }
    }
}
