/*
 * Groups a MacroSupplier and a DateFormatUtils, each passed through Objects.requireNonNull, with a
 * name and a template string.
 */
package app.ads.di;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;

public final class MacroContext {
    public final String name;
    public final MacroSupplier macroSupplier;

    public final DateFormatUtils dateFormatUtils;
    public final String template;

    public MacroContext(MacroSupplier macroSupplier, DateFormatUtils dateFormatUtils, String name, String template) {
        this.macroSupplier = Objects.requireNonNull(macroSupplier);
        this.dateFormatUtils = Objects.requireNonNull(dateFormatUtils);
        // The name and template skip the null check, so a null argument is stored as null.
        this.name = name;
        this.template = template;
    }
}
