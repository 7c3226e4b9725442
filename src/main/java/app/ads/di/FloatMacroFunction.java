/*
 * Turns a Float argument into a DiMacros.i call bound to the DiConstructor captured at
 * construction, and returns that call's result.
 */
package app.ads.di;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class FloatMacroFunction implements Function {
    public final DiConstructor diConstructor;

    public FloatMacroFunction(DiConstructor diConstructor) {
        this.diConstructor = diConstructor;
    }

    @Override
    public final Object apply(Object value) {
        // An argument that is not a Float fails here at the cast.
        return DiMacros.i(this.diConstructor, (Float) value);
    }
}
