/*
 * Declares nothing of its own beyond what NullableArgumentFunction defines.
 */
package app.ads.di;

import com.smaato.sdk.video.vast.tracking.macro.NullableArgumentFunction;

public interface NullableScenarioMacro extends NullableArgumentFunction {
}
