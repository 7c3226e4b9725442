/*
 * Adds no members beyond those declared by NullableArgumentFunction.
 */
package app.ads.di;

import com.smaato.sdk.video.vast.tracking.macro.NullableArgumentFunction;

public interface NullableMacroFunction extends NullableArgumentFunction {
}
