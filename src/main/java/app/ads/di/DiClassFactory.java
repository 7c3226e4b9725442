/*
 * Serves as one ClassFactory for many dependency bindings. The kind fixed at construction picks
 * which static factory method builds the object from the given DiConstructor. Kinds 0 to 13 call
 * DiMacros and kinds 14 to 28 call DiPlayerLayer. Any other kind falls through to DiPlayerLayer.c.
 */
package app.ads.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DiClassFactory implements ClassFactory {
    /**
     * Final per instance, so a registered factory always builds the same kind of object.
     */
    public final int kind;

    public DiClassFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Every branch returns the created object directly. For example, kind 14 returns
        // DiPlayerLayer.p(diConstructor), while kind 29 or -1 returns
        // DiPlayerLayer.c(diConstructor).
        switch (this.kind) {
            case 0:
                return DiMacros.j(diConstructor);
            case 1:
                return DiMacros.h(diConstructor);
            case 2:
                return DiMacros.s(diConstructor);
            case 3:
                return DiMacros.f(diConstructor);
            case 4:
                return DiMacros.q(diConstructor);
            case 5:
                return DiMacros.k(diConstructor);
            case 6:
                return DiMacros.l(diConstructor);
            case 7:
                return DiMacros.t(diConstructor);
            case 8:
                return DiMacros.g(diConstructor);
            case 9:
                return DiMacros.a(diConstructor);
            case 10:
                return DiMacros.b(diConstructor);
            case 11:
                return DiMacros.r(diConstructor);
            case 12:
                return DiMacros.u(diConstructor);
            case 13:
                return DiMacros.d(diConstructor);
            case 14:
                return DiPlayerLayer.p(diConstructor);
            case 15:
                return DiPlayerLayer.q(diConstructor);
            case 16:
                return DiPlayerLayer.b(diConstructor);
            case 17:
                return DiPlayerLayer.i(diConstructor);
            case 18:
                return DiPlayerLayer.t(diConstructor);
            case 19:
                return DiPlayerLayer.f(diConstructor);
            case 20:
                return DiPlayerLayer.n(diConstructor);
            case 21:
                return DiPlayerLayer.d(diConstructor);
            case 22:
                return DiPlayerLayer.A(diConstructor);
            case 23:
                return DiPlayerLayer.j(diConstructor);
            case 24:
                return DiPlayerLayer.k(diConstructor);
            case 25:
                return DiPlayerLayer.a(diConstructor);
            case 26:
                return DiPlayerLayer.h(diConstructor);
            case 27:
                return DiPlayerLayer.o(diConstructor);
            case 28:
                return DiPlayerLayer.z(diConstructor);
            // Catches kinds of 29 and above as well as negative kinds.
            default:
                return DiPlayerLayer.c(diConstructor);
        }
    }
}
