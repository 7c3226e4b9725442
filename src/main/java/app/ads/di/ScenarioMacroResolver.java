/*
 * Implements NullableScenarioMacro by casting its argument to VastScenario and passing it, with
 * the stored DiConstructor, to DiMacros.n.
 */
package app.ads.di;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class ScenarioMacroResolver implements NullableScenarioMacro {
    public final DiConstructor diConstructor;

    public ScenarioMacroResolver(DiConstructor diConstructor) {
        this.diConstructor = diConstructor;
    }

    @Override
    public final Object apply(Object vastScenario) {
        // A null argument passes the cast unchanged to DiMacros.n, while an argument of another
        // type throws ClassCastException.
        return DiMacros.n(this.diConstructor, (VastScenario) vastScenario);
    }
}
