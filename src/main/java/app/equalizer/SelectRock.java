package app.equalizer;

/**
 * Stateless event: any two instances are equal, so hashCode is constant.
 */
public final class SelectRock implements EqualizerEvent {

    public static final SelectRock instance = new SelectRock();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectRock)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 863329703;
    }

    @Override
    public String toString() {
        return "SelectRock";
    }
}
