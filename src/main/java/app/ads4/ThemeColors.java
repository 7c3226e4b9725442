/*
 * Fixed Compose colours, each built from red, green, blue and alpha channels 0 to 255 and stored
 * as a packed long; all are fully opaque since alpha is 255.
 */
package app.ads4;

public abstract class ThemeColors {
    public static final long green = androidx.compose.ui.graphics.ColorKt.Color(1, 135, 95, 255);
    public static final long amber = androidx.compose.ui.graphics.ColorKt.Color(255, 209, 121, 255);
    public static final long darkBackground = androidx.compose.ui.graphics.ColorKt.Color(28, 28, 30, 255);
    public static final long darkSurface = androidx.compose.ui.graphics.ColorKt.Color(44, 44, 46, 255);
    public static final long lightGray;
    public static final long nearWhite;

    static {
        // Result is not kept.
        androidx.compose.ui.graphics.ColorKt.Color(79, 79, 79, 255);
        // Each channel is equal in these two, so both are neutral greys; 189 is lighter than 79,
        // and 242 is close to white.
        lightGray = androidx.compose.ui.graphics.ColorKt.Color(189, 189, 189, 255);
        nearWhite = androidx.compose.ui.graphics.ColorKt.Color(242, 242, 242, 255);
    }
}
