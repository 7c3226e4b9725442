/*
 * Implements NullableMacroFunction by casting its argument to VastScenario and passing it, with
 * the stored DiConstructor, to DiMacros.p.
 */
package app.ads.di;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class ScenarioMacroMapper implements NullableMacroFunction {
    public final DiConstructor diConstructor;

    public ScenarioMacroMapper(DiConstructor diConstructor) {
        this.diConstructor = diConstructor;
    }

    @Override
    public final Object apply(Object vastScenario) {
        // A null argument passes the cast unchanged to DiMacros.p, while an argument of another
        // type throws ClassCastException.
        return DiMacros.p(this.diConstructor, (VastScenario) vastScenario);
    }
}
