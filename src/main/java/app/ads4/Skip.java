/*
 * Implements an immutable pair of integers that is compared, hashed and printed by both fields.
 */
package app.ads4;


/**
 * Skip settings: countdown and delay.
 */
public final class Skip {
    public final int countdown;
    public final int delay;

    public Skip(int countdown, int delay) {
        this.countdown = countdown;
        this.delay = delay;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof Skip)) return false;

        Skip target = (Skip) other;
        if((int) this.countdown != target.countdown) return false;
        if((int) this.delay != target.delay) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is countdown*31 + delay;
        // countdown 5 with delay 3 gives 158, and large values wrap silently on overflow.
        int i1 = ((Integer) this.countdown).hashCode();
        i1 *= 31;
        i1 += ((Integer) this.delay).hashCode();
        return i1;
    }

    @Override
    public String toString() {
        // For example, this prints Skip(countdown=5, delay=3).
        return new StringBuilder("Skip(countdown=").append(this.countdown)
            .append(", delay=").append(this.delay).append(')').toString();
    }
}
