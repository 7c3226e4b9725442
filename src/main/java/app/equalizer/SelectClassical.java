package app.equalizer;

/**
 * Stateless event: every instance equals every other, so hashCode returns one fixed constant.
 */
public final class SelectClassical implements EqualizerEvent {

    public static final SelectClassical instance = new SelectClassical();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectClassical)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1074799419;
    }

    @Override
    public String toString() {
        return "SelectClassical";
    }
}
