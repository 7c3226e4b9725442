/*
 * Metric event whose result is always Success, so its JSON always carries "r" as true.
 */
package app.metrics;

import com.amazon.aps.shared.metrics.model.ApsMetricsResult;

public final class PerfImpressionFiredEvent extends ApsMetricsPerfEvent {
    public final ApsMetricsResult result;

    @Override
    public ApsMetricsResult getResult() {
        return result;
    }

    public PerfImpressionFiredEvent() {
        super(ApsMetricsResult.Success, 0L, 6);
        this.result = ApsMetricsResult.Success;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof final PerfImpressionFiredEvent that)) return false;

        // Every instance holds Success, so any two instances compare equal and hash alike.
        return result == that.result;
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "ApsMetricsPerfImpressionFiredEvent(result=" + result + ')';
    }
}
