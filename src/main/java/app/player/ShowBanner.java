/*
 * Stateless singleton PlayerAction. equals checks only the type, and the fixed hashCode agrees, so
 * every ShowBanner behaves as INSTANCE.
 */
package app.player;

public final class ShowBanner implements PlayerAction {

    public static final ShowBanner INSTANCE = new ShowBanner();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ShowBanner;
        }
    }

    public final int hashCode() {
        return -1450701895;
    }

    public final String toString() {
        return "ShowBanner";
    }
}
