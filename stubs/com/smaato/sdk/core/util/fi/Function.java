// Stand-in for the Smaato SDK's function interface (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T value);
}
