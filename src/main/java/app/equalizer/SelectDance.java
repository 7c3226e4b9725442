package app.equalizer;

/**
 * Stateless event: all instances compare equal, so hashCode must be the same constant for each.
 */
public final class SelectDance implements EqualizerEvent {

    public static final SelectDance instance = new SelectDance();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectDance)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 980081073;
    }

    @Override
    public String toString() {
        return "SelectDance";
    }
}
