/*
 * Metric event for an adapter with no result at construction; its public result field can be set
 * later and drives JSON, equality and hash.
 */
package app.metrics;

import com.amazon.aps.shared.metrics.model.ApsMetricsResult;

public final class PerfAdapterEvent extends ApsMetricsPerfEvent {
    /**
     * Until assigned, getResult() returns null, so toJson leaves out "r" entirely.
     */
    public ApsMetricsResult result = null;

    @Override
    public ApsMetricsResult getResult() {
        return result;
    }

    public PerfAdapterEvent() {
        super(null, 0L, 6);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof final PerfAdapterEvent that)) return false;

        return result == that.result;
    }

    @Override
    public int hashCode() {
        return result == null ? 0 : result.hashCode();
    }

    @Override
    public String toString() {
        return "ApsMetricsPerfAdapterEvent(result=" + result + ')';
    }
}
