// Stand-in for the Smaato SDK's function type that accepts a null argument (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.video.vast.tracking.macro;

public interface NullableArgumentFunction<T, R> {
    R apply(T value);
}
