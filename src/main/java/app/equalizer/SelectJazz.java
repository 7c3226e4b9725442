package app.equalizer;

/**
 * Stateless event: instances are interchangeable, so hashCode is a single constant.
 */
public final class SelectJazz implements EqualizerEvent {

    public static final SelectJazz instance = new SelectJazz();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectJazz)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 863078649;
    }

    @Override
    public String toString() {
        return "SelectJazz";
    }
}
