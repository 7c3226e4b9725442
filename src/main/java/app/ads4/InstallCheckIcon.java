/*
 * Creates one shared value at class load from the icon lambda singleton, a fixed integer and
 * false, and exposes it as INSTALL_CHECK_ICON for every caller.
 */
package app.ads4;

import compose.Placeholder;
import io.tormera.sdk.InstallCheckIconLambda;

public abstract class InstallCheckIcon {
    public static final androidx.compose.runtime.internal.a_2 INSTALL_CHECK_ICON;

    static {
        InstallCheckIconLambda iconLambda = InstallCheckIconLambda.INSTANCE;
        Object placeholder = Placeholder.VALUE;
        INSTALL_CHECK_ICON =
                new androidx.compose.runtime.internal.a_2(-985532027, iconLambda, false);
    }
}
