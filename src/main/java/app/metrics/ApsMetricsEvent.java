/*
 * Base for metric events, which stamps the wall-clock time in milliseconds at construction and
 * leaves the name, JSON form and enabled flag to subclasses.
 */
package app.metrics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApsMetricsEvent {
    public abstract String getName();

    public final long timestamp;

    public abstract JSONObject toJson() throws JSONException;
    public abstract boolean isEnabled();

    public ApsMetricsEvent() {
        this.timestamp = System.currentTimeMillis();
    }
}
