/*
 * Singleton theme defaults for a Compose component: a returns one fixed colour and b returns a
 * value built from four zeros.
 */
package app.ads4;

public final class ThemeDefaults implements f0.k_2 {

    public static final ThemeDefaults instance = new ThemeDefaults();

    @Override
    public final long a(g0.h_2 composer) {
        ((androidx.compose.runtime.d_2) composer).S(881212474);
        long color = x0.p_2.h;
        ((androidx.compose.runtime.d_2) composer).r(false);
        return color;
    }

    @Override
    public final f0.c_2 b(g0.h_2 composer) {
        ((androidx.compose.runtime.d_2) composer).S(-390576831);
        // All four values are zero, so every call builds an equal result.
        f0.c_2 rippleAlpha = new f0.c_2(0.0f, 0.0f, 0.0f, 0.0f);
        ((androidx.compose.runtime.d_2) composer).r(false);
        return rippleAlpha;
    }
}
