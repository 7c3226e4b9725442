/*
 * Records video completion at a given time; equality, hash and text form depend only on that
 * timestamp.
 */
package app.metrics;

import util.StringUtils;

public final class PerfVideoCompletedEvent extends ApsMetricsPerfEvent {
    public final long timestamp;

    public PerfVideoCompletedEvent(final long timestamp) {
        // Mask 5 keeps the timestamp as startTime, while bit 1 discards the null result already
        // passed.
        super(null, timestamp, 5);

        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PerfVideoCompletedEvent)) return false;

        final PerfVideoCompletedEvent that = (PerfVideoCompletedEvent) o;

        return timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp);
    }

    @Override
    public String toString() {
        return StringUtils.appendLong(new StringBuilder("ApsMetricsPerfVideoCompletedEvent(timestamp="), timestamp, ")");
    }
}
