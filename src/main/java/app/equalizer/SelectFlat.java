package app.equalizer;

/**
 * Stateless event: instances are all equal, so hashCode is one shared constant.
 */
public final class SelectFlat implements EqualizerEvent {

    public static final SelectFlat instance = new SelectFlat();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectFlat)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 862969275;
    }

    @Override
    public String toString() {
        return "SelectFlat";
    }
}
