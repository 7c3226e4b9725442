// Stand-in for the Smaato SDK's dependency-injection factory (not served by any registry): only the members that the project's code calls.
package com.smaato.sdk.core.di;

public interface ClassFactory {
    Object get(DiConstructor constructor);
}
