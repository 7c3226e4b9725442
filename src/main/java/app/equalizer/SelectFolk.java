package app.equalizer;

/**
 * Stateless event: any instance equals any other, so hashCode stays constant.
 */
public final class SelectFolk implements EqualizerEvent {

    public static final SelectFolk instance = new SelectFolk();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectFolk)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 862972490;
    }

    @Override
    public String toString() {
        return "SelectFolk";
    }
}
