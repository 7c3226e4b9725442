/*
 * Builds one shared TypographySet at class load from three TextStyleSpec values that all use the
 * standard font family. styleA passes toSp(14), the caption weight and toEm(0.1). styleB and
 * styleC are built from identical arguments: toSp(16), the body weight and toSp(0).
 */
package app.ads4;

import font.FontFamilies;
import font.FontFamilySpec;
import font.FontWeightSpec;
import text.TextStyleSpec;
import theme.TypographySet;
import ui.ImageLoader;

public abstract class TextThemes {
    public static final TypographySet styles;

    static {
        FontFamilySpec family = FontFamilies.standard;
        FontWeightSpec captionWeight = FontWeightSpec.captionWeight;
        // Every style also passes zero first, toSp(24) and the same trailing integer, so they
        // differ only in the size, weight and em or sp arguments shown.
        TextStyleSpec styleA = new TextStyleSpec(
            0L,
            ImageLoader.toSp(14),
            captionWeight,
            null,
            family,
            ImageLoader.toEm(0.1),
            null,
            null,
            ImageLoader.toSp(24),
            196441
        );
        FontWeightSpec bodyWeight = FontWeightSpec.bodyWeight;
        TextStyleSpec styleB = new TextStyleSpec(
            0L,
            ImageLoader.toSp(16),
            bodyWeight,
            null,
            family,
            ImageLoader.toSp(0),
            null,
            null,
            ImageLoader.toSp(24),
            196441
        );
        TextStyleSpec styleC = new TextStyleSpec(
            0L,
            ImageLoader.toSp(16),
            bodyWeight,
            null,
            family,
            ImageLoader.toSp(0),
            null,
            null,
            ImageLoader.toSp(24),
            196441
        );

        // The set receives styleB, styleC and styleA in that order plus a fixed integer;
        // reordering them changes which parameter each style fills.
        styles = new TypographySet(styleB, styleC, styleA, 15865);
    }
}
