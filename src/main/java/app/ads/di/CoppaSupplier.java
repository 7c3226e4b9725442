/*
 * Supplies the COPPA setting from SmaatoSdk, reading it anew on every get.
 */
package app.ads.di;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.util.fi.Supplier;

public final class CoppaSupplier implements Supplier {
    @Override
    public final Object get() {
        return SmaatoSdk.getCoppa();
    }
}
