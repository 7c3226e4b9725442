/*
 * Adapts static Smaato DI factory methods to the ClassFactory interface. Each instance holds only
 * a kind, and get forwards the DiConstructor to the static method that kind selects and returns
 * its result. Kinds 0 to 3 go to the banner module, 4 to 9 to the browser layer, 10 to 19 to the
 * data-collector layer, 20 to 22 to DNS, and 23 and above to the core module.
 */
package app.ads2;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.injections.CoreModuleInterface;

/** Class factories for Smaato SDK modules, chosen by {@code kind}. */
public final class SdkModuleClassFactory implements ClassFactory {
    /**
     * Fixed at construction and the only state, so two instances with the same kind build through
     * the same method.
     */
    public final int kind;

    public SdkModuleClassFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor p) {
        switch (kind) {
            case 0:
                return BannerModuleInterface.f(p);
            case 1:
                return BannerModuleInterface.b(p);
            case 2:
                return BannerModuleInterface.e(p);
            case 3:
                return BannerModuleInterface.d(p);
            case 4:
                return DiBrowserLayer.d(p);
            case 5:
                return DiBrowserLayer.c(p);
            case 6:
                return DiBrowserLayer.g(p);
            case 7:
                return DiBrowserLayer.f(p);
            case 8:
                return DiBrowserLayer.a(p);
            case 9:
                return DiBrowserLayer.b(p);
            case 10:
                return DiDataCollectorLayer.k(p);
            case 11:
                return DiDataCollectorLayer.b(p);
            case 12:
                return DiDataCollectorLayer.g(p);
            case 13:
                return DiDataCollectorLayer.e(p);
            case 14:
                return DiDataCollectorLayer.a(p);
            case 15:
                return DiDataCollectorLayer.d(p);
            case 16:
                return DiDataCollectorLayer.i(p);
            case 17:
                return DiDataCollectorLayer.j(p);
            case 18:
                return DiDataCollectorLayer.c(p);
            case 19:
                return DiDataCollectorLayer.f(p);
            case 20:
                return DiDns.d(p);
            case 21:
                return DiDns.e(p);
            case 22:
                return DiDns.c(p);
            case 23:
                return CoreModuleInterface.A(p);
            case 24:
                return CoreModuleInterface.a(p);
            case 25:
                return CoreModuleInterface.C(p);
            case 26:
                return CoreModuleInterface.H(p);
            case 27:
                return CoreModuleInterface.o(p);
            case 28:
                return CoreModuleInterface.c(p);
            // Kind 29 and any value not listed, including negatives, land here, so an out-of-range
            // kind yields CoreModuleInterface.w's result instead of failing.
            default:
                return CoreModuleInterface.w(p);
        }
    }
}
