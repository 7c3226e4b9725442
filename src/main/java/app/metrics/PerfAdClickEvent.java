/*
 * Records an ad click at a given time; equality and hash use only that time.
 */
package app.metrics;

import util.StringUtils;

public final class PerfAdClickEvent extends ApsMetricsPerfEvent {
    public final long timestamp;

    public PerfAdClickEvent(final long timestamp) {
        // Mask 5 sets bits 1 and 4, not 2, so the timestamp becomes startTime and toJson writes it
        // as "st" when nonzero.
        super(null, timestamp, 5);

        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PerfAdClickEvent)) return false;

        final PerfAdClickEvent that = (PerfAdClickEvent) o;

        return timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(timestamp);
    }

    @Override
    public String toString() {
        return StringUtils.appendLong(new StringBuilder("ApsMetricsPerfAdClickEvent(timestamp="), timestamp, ")");
    }
}
