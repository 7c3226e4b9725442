package app.equalizer;

/**
 * Stateless event: every instance equals every other, so hashCode returns the same constant
 * always.
 */
public final class SelectNormal implements EqualizerEvent {

    public static final SelectNormal instance = new SelectNormal();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectNormal)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 617091753;
    }

    @Override
    public String toString() {
        return "SelectNormal";
    }
}
