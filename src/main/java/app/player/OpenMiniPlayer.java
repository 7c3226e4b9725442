/*
 * Stateless singleton PlayerAction. Any OpenMiniPlayer instance equals INSTANCE, and the constant
 * hashCode keeps hashed collections consistent with that equality.
 */
package app.player;

public final class OpenMiniPlayer implements PlayerAction {

    public static final OpenMiniPlayer INSTANCE = new OpenMiniPlayer();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OpenMiniPlayer;
        }
    }

    public final int hashCode() {
        return -1557161166;
    }

    public final String toString() {
        return "OpenMiniPlayer";
    }
}
