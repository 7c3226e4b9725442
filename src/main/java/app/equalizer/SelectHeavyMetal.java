package app.equalizer;

/**
 * Stateless event: every instance is equal to every other, so hashCode returns one constant.
 */
public final class SelectHeavyMetal implements EqualizerEvent {

    public static final SelectHeavyMetal instance = new SelectHeavyMetal();

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectHeavyMetal)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 552260418;
    }

    @Override
    public String toString() {
        return "SelectHeavyMetal";
    }
}
