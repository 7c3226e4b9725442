package app.fyber;

import com.fyber.utils.FyberBaseUrlProvider$a;

/**
 * Looks up Fyber base URLs by key.
 */
public final class BaseUrlProvider {

    public static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

    public final FyberBaseUrlProvider$a urls = new FyberBaseUrlProvider$a();

    /**
     * Returns the base URL stored under the given key, or null when the check fails.
     */
    public static String get(String type) {
        BaseUrlProvider instance = INSTANCE;
        // The check is passed null rather than the key, so its result does not depend on type.
        // When it fails, every key returns null.
        return ext.ViewExtensionsKt.isEnabled(null)
                ? instance.urls.get(type)
                : null;
    }
}
