/*
 * Bundles three unrelated one-argument functions into a single NullableFunction class and picks
 * one by the integer fixed at construction. Each branch casts the argument to the type that branch
 * expects.
 */
package ads.smaato;

import com.smaato.sdk.core.framework.BaseModuleInterface;
import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class SwitchFunction implements NullableFunction {
    public final int selector;

    public SwitchFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Any selector other than 0 or 1 takes the last branch, so the argument must then be a
        // ParseError or the cast throws ClassCastException.
        switch (this.selector) {
            case 0:
                return ((BaseModuleInterface) obj).moduleDiRegistry();
            case 1:
                return NullableFunction.a(obj);
            default:
                return WrapperResolver.c((ParseError) obj);
        }
    }
}
