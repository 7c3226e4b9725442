/*
 * Metric event for an ad fetch whose outcome lives in its own mutable result field; getResult()
 * returns that field, so JSON, equality and hash follow it.
 */
package app.metrics;

import com.amazon.aps.shared.metrics.model.ApsMetricsResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class PerfAdFetchEvent extends ApsMetricsPerfEvent {
    public ApsMetricsResult result;

    @Override
    public ApsMetricsResult getResult() {
        return result;
    }

    public PerfAdFetchEvent(final ApsMetricsResult result) {
        // Mask 6 zeroes the start time, so "st" is left out of the JSON unless startTime is set
        // later.
        super(result, 0L, 6);
        this.result = result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof final PerfAdFetchEvent that)) return false;

        return result == that.result;
    }

    @Override
    public int hashCode() {
        return result == null ? 0 : result.hashCode();
    }

    @Override
    public String toString() {
        return "ApsMetricsPerfAdFetchEvent(result=" + result + ')';
    }
}
