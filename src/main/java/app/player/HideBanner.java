/*
 * Stateless singleton PlayerAction. Equality depends only on the type, and the fixed hashCode
 * agrees with it, so copies behave like INSTANCE.
 */
package app.player;

public final class HideBanner implements PlayerAction {

    public static final HideBanner INSTANCE = new HideBanner();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof HideBanner;
        }
    }

    public final int hashCode() {
        return -1882749378;
    }

    public final String toString() {
        return "HideBanner";
    }
}
