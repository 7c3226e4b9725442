package app.equalizer;

/**
 * Stateless event: any two instances are equal, so hashCode returns one constant for them all.
 */
public final class ProcessChanged implements EqualizerEvent {

    public static final ProcessChanged instance = new ProcessChanged();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessChanged)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1510235797;
    }

    @Override
    public String toString() {
        return "ProcessChanged";
    }
}
