package app.language;

/**
 * Stateless singleton. Equality is by type, so every instance equals INSTANCE and shares the fixed
 * hash code.
 */
public final class UpdateLanguageCodeSuccess implements ReleasedState {
    public static final UpdateLanguageCodeSuccess INSTANCE = new UpdateLanguageCodeSuccess();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UpdateLanguageCodeSuccess;
    }

    @Override
    public final int hashCode() {
        return 658554067;
    }

    @Override
    public final String toString() {
        return "UpdateLanguageCodeSuccess";
    }
}
