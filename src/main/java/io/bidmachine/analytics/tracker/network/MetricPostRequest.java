package io.bidmachine.analytics.tracker.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.AnalyticsEvent;
import io.bidmachine.protobuf.analytics.SDKAnalyticPayload;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * An HTTP POST request used to transmit {@link AnalyticsEvent} data
 * to a backend endpoint.
 * <p>
 * Construction:
 * - URL is set by the super-class {@link NetworkRequest2}.
 * - Optionally sets success/failure callbacks via {@code setSuccessCallback()} or {@code setFailureCallback()}.
 * <p>
 * Lifecycle:
 * 1. {@link #buildBody()} method is invoked to assemble the request body with metrics data.
 * 2. {@link #configureConnection(URLConnection)} sets the Content-Type proto header.
 * 3. On successful completion (HTTP 200 or 204), the success callback is triggered.
 * 4. If any error occurs, the failure callback is triggered.
 */
public class MetricPostRequest extends NetworkRequest2<MetricPostRequest> {

    // Holds the analytics events we want to transmit in this request
    @NonNull
    private final List<AnalyticsEvent> metrics;

    /**
     * Creates a new MetricPostRequest with the specified upload URL
     * and a list of analytics event to be included in the request body.
     *
     * @param url     The endpoint to which the request will be sent
     * @param metrics The list of analytics events to transform into a Protobuf metric payload
     */
    public MetricPostRequest(@NonNull String url, @NonNull List<AnalyticsEvent> metrics) {
        // Every request uses POST.
        super(HttpMethod.Post, url);
        this.metrics = metrics;
    }

    @Override
    public MetricPostRequest getSelf() {
        return this;
    }

    @NonNull
    public List<AnalyticsEvent> getMetrics() {
        // The same list passed to the constructor, so callbacks can see which events the request
        // carried.
        return metrics;
    }

    /**
     * Builds the request body by converting each {@link AnalyticsEvent} in {@code metrics}
     * into a Protobuf {@link SDKAnalyticPayload.Metric.MetricData MetricData}.
     * <p>
     * Steps:
     * 1) Group them by context, one Metric per context.
     * 2) Convert each {@link AnalyticsEvent} into a {@link SDKAnalyticPayload.Metric.MetricData}.
     * 3) Collects them into {@link SDKAnalyticPayload.Metric} objects, each associated with a specific context.
     * 4) Wraps them into an {@link SDKAnalyticPayload}, serializes to a byte[].
     *
     * @return a byte array containing the Protobuf-encoded analytics data,
     * or null if an error occurs.
     */
    @Override
    public @Nullable byte[] buildBody() {
        try {
            // One Metric per distinct context. Events with contexts A, B, A give two Metrics: A
            // with two data entries and B with one. HashMap order makes the Metric order
            // unspecified, but each context keeps the list order.
            Map<String, SDKAnalyticPayload.Metric.Builder> contextToMetric = new HashMap<>();
            for (AnalyticsEvent metric : metrics) {
                // toMetricData returns null on failure; such an event is skipped so the rest of
                // the batch is still sent.
                SDKAnalyticPayload.Metric.MetricData data = toMetricData(metric);
                if (data == null) {
                    continue;
                }
                String context = metric.getContext();
                SDKAnalyticPayload.Metric.Builder metricBuilder = contextToMetric.get(context);
                if (metricBuilder == null) {
                    metricBuilder = SDKAnalyticPayload.Metric.newBuilder()
                            .setContext(context);
                    contextToMetric.put(context, metricBuilder);
                }
                metricBuilder.addData(data);
            }

            SDKAnalyticPayload.Builder builder = SDKAnalyticPayload.newBuilder();
            for (SDKAnalyticPayload.Metric.Builder metricBuilder : contextToMetric.values()) {
                builder.addMetrics(metricBuilder);
            }
            // An empty metrics list still yields a valid payload with no metrics.
            return builder.build().toByteArray();
        } catch (Throwable ignored) {
            // on error, return null (no body)
        }
        // With a null body, doRequest sends the POST without a body.
        return null;
    }

    /**
     * Converts a single {@link AnalyticsEvent} into {@link SDKAnalyticPayload.Metric.MetricData}.
     * This includes setting the timestamp, event name, dimensions, and measures.
     * <p><b>Steps:</b></p>
     * <ol>
     *   <li>Set the timestamp and the name.</li>
     *   <li>Read event's dimensions (as a JSONObject) and add them as dimensions.</li>
     *   <li>Read event's measures (as a JSONObject) and add them as measures.</li>
     * </ol>
     * Any exception thrown during this conversion is ignored, returning null.
     *
     * @return a {@link SDKAnalyticPayload.Metric.MetricData} or null if an error is encountered.
     */
    @Nullable
    private SDKAnalyticPayload.Metric.MetricData toMetricData(@NonNull AnalyticsEvent metric) {
        try {
            SDKAnalyticPayload.Metric.MetricData.Builder d = SDKAnalyticPayload
                    .Metric.MetricData.newBuilder()
                    .setTs(Utils.msToTimestamp(metric.getTimestamp()))
                    .setName(metric.getName());
            // Dimensions
            JSONObject dimensions = metric.getDimensions();
            // If getDimensions returns null, this throws and the event converts to null.
            if (dimensions.length() > 0) {
                for (Iterator<String> it = dimensions.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // Non-string values are sent as text: 3 becomes "3".
                    String value = dimensions.optString(key);
                    d.addDimensions(SDKAnalyticPayload.Metric.MetricData.Dimension.newBuilder()
                            .setName(key)
                            .setValue(value));
                }
            }
            // Measures
            JSONObject measures = metric.getMeasures();
            if (measures.length() > 0) {
                for (Iterator<String> it = measures.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // Values that are not numbers become NaN. For example, "1.5" gives 1.5 and
                    // "abc" gives NaN.
                    double value = measures.optDouble(key);
                    d.addMeasures(SDKAnalyticPayload.Metric.MetricData.Measure.newBuilder()
                            .setName(key)
                            .setValue(value));
                }
            }
            return d.build();
        } catch (Throwable ignored) {
            // conversion failed, null is returned
        }
        return null;
    }

    /**
     * Sets the "Content-Type" to "application/x-protobuf",
     * indicating the request body is a Protobuf payload.
     */
    @Override
    public void configureConnection(@NonNull URLConnection connection) {
        // Must match buildBody, which returns serialized protobuf bytes.
        connection.setRequestProperty("Content-Type", "application/x-protobuf");
    }
}
