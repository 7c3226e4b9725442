/*
 * Implements a value type pairing two flags, with equality, hashing and text output all based on
 * both fields.
 */
package app.ads4;


/**
 * Prompt settings: playback and dismiss flags.
 */
public final class Prompt {
    public final boolean playback;
    public final boolean dismiss;

    public Prompt(boolean playback, boolean dismiss) {
        this.playback = playback;
        this.dismiss = dismiss;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof Prompt)) return false;

        Prompt target = (Prompt) other;
        if((boolean) this.playback != target.playback) return false;
        if((boolean) this.dismiss != target.dismiss) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the playback bit plus the dismiss bit: playback true with dismiss
        // false gives 31, and both true gives 32, so equal objects always hash alike.
        int i1 = (this.playback) ? 1 : 0;
        i1 *= 31;
        i1 += (this.dismiss) ? 1 : 0;
        return i1;
    }

    @Override
    public String toString() {
        // For example, this prints Prompt(playback=true, dismiss=false).
        return new StringBuilder("Prompt(playback=").append(this.playback)
            .append(", dismiss=").append(this.dismiss).append(')').toString();
    }
}
