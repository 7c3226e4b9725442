/*
 * Stateless singleton PlayerAction. equals compares only the type, so all OpenSleepTimerDialog
 * instances are equal, and the constant hashCode keeps them consistent.
 */
package app.player;

public final class OpenSleepTimerDialog implements PlayerAction {

    public static final OpenSleepTimerDialog INSTANCE = new OpenSleepTimerDialog();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OpenSleepTimerDialog;
        }
    }

    public final int hashCode() {
        return -725264592;
    }

    public final String toString() {
        return "OpenSleepTimerDialog";
    }
}
