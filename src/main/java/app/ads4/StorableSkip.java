/*
 * Implements stored skip settings as an immutable integer pair, with equality, hashing and text
 * output using both fields.
 */
package app.ads4;


/**
 * Stored skip settings: countdown and delay.
 */
public final class StorableSkip {
    public final int countdown;
    public final int delay;

    public StorableSkip(int countdown, int delay) {
        this.countdown = countdown;
        this.delay = delay;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof StorableSkip)) return false;

        StorableSkip target = (StorableSkip) other;
        if((int) this.countdown != target.countdown) return false;
        if((int) this.delay != target.delay) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is countdown*31 + delay because Integer.hashCode is the value itself; countdown
        // 2 with delay 4 gives 66.
        int i1 = ((Integer) this.countdown).hashCode();
        i1 *= 31;
        i1 += ((Integer) this.delay).hashCode();
        return i1;
    }

    @Override
    public String toString() {
        // The printed name differs from the class name, for example StorableAdSkip(countdown=2,
        // delay=4).
        return new StringBuilder("StorableAdSkip(countdown=").append(this.countdown)
            .append(", delay=").append(this.delay).append(')').toString();
    }
}
