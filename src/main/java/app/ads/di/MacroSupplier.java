/*
 * Supplies the result of DiMacros.m for the DiConstructor captured at construction. It calls that
 * method again on every get rather than caching the result.
 */
package app.ads.di;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroSupplier implements Supplier {
    public final DiConstructor diConstructor;

    public MacroSupplier(DiConstructor diConstructor) {
        this.diConstructor = diConstructor;
    }

    @Override
    public final Object get() {
        return DiMacros.m(this.diConstructor);
    }
}
