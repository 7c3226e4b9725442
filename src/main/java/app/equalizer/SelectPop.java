package app.equalizer;

/**
 * Stateless event: all instances are equal, so hashCode is one constant.
 */
public final class SelectPop implements EqualizerEvent {

    public static final SelectPop instance = new SelectPop();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectPop)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1911815217;
    }

    @Override
    public String toString() {
        return "SelectPop";
    }
}
