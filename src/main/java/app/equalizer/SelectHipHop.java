package app.equalizer;

/**
 * Stateless event: all instances compare equal, so one constant hashCode keeps equals consistent.
 */
public final class SelectHipHop implements EqualizerEvent {

    public static final SelectHipHop instance = new SelectHipHop();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectHipHop)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 439681020;
    }

    @Override
    public String toString() {
        return "SelectHipHop";
    }
}
