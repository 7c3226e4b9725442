/*
 * Wraps one FloatMacroFunction, which is passed through Objects.requireNonNull before being
 * stored.
 */
package app.ads.di;

import com.smaato.sdk.core.util.Objects;

public final class MacroFunctionHolder {
    public final FloatMacroFunction macroFunction;

    public MacroFunctionHolder(FloatMacroFunction macroFunction) {
        this.macroFunction = Objects.requireNonNull(macroFunction);
    }
}
