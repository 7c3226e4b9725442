// Stand-in for the Smaato SDK's supplier interface (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
