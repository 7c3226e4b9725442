/*
 * Base for timed metric events: it holds a result, a start time and an end time, and writes them
 * to JSON, leaving out any that are unset.
 */
package app.metrics;

import com.amazon.aps.shared.metrics.model.ApsMetricsResult;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApsMetricsPerfEvent {
    public ApsMetricsPerfEvent(final ApsMetricsResult result, final long startTime, final int defaultsMask) {
        // Default-argument mask: bit 1 drops the result, bit 2 drops the start time
        this.result = (defaultsMask & 1) != 0 ? null : result;
        this.startTime = (defaultsMask & 2) != 0 ? 0L : startTime;
        this.endTime = 0L;
    }

    public ApsMetricsResult getResult() {
        return result;
    }
    public final ApsMetricsResult result;
    public long startTime;
    public long endTime;

    /**
     * Reads the result through getResult(), so subclass overrides decide "r". "r" is true only for
     * Success and is left out when the result is null. Times equal to 0 are left out too.
     */
    public JSONObject toJson() throws JSONException {
        final JSONObject timedOut = new JSONObject();
        final ApsMetricsResult result = getResult();
        if (result != null) {
            timedOut.put("r", result == ApsMetricsResult.Success);
        }
        if (startTime != 0) {
            timedOut.put("st", startTime);
        }
        if (endTime != 0) {
            timedOut.put("et", endTime);
        }
        return timedOut;
    }
}
