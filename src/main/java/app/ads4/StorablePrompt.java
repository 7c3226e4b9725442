/*
 * Implements stored prompt settings as an immutable pair of flags, with equality, hashing and text
 * output over both fields.
 */
package app.ads4;


/**
 * Stored prompt settings: playback and dismiss flags.
 */
public final class StorablePrompt {
    public final boolean playback;
    public final boolean dismiss;

    public StorablePrompt(boolean playback, boolean dismiss) {
        this.playback = playback;
        this.dismiss = dismiss;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof StorablePrompt)) return false;

        StorablePrompt target = (StorablePrompt) other;
        if((boolean) this.playback != target.playback) return false;
        if((boolean) this.dismiss != target.dismiss) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the playback bit plus the dismiss bit, so the four combinations
        // give 0, 1, 31 and 32, all distinct.
        int i1 = (this.playback) ? 1 : 0;
        i1 *= 31;
        i1 += (this.dismiss) ? 1 : 0;
        return i1;
    }

    @Override
    public String toString() {
        // The printed name differs from the class name, for example
        // StorableAdPrompt(playback=false, dismiss=true).
        return new StringBuilder("StorableAdPrompt(playback=").append(this.playback)
            .append(", dismiss=").append(this.dismiss).append(')').toString();
    }
}
