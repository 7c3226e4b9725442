package io.bidmachine.analytics.tracker.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.bidmachine.analytics.Utils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Self is the concrete subclass, so the chained setters and enqueue return that type.
 */
public abstract class NetworkRequest2<Self extends NetworkRequest2<Self>> {

    /**
     * The executor used to run the HTTP requests asynchronously
     * via {@link #send()}.
     */
    @NonNull
    private final static Executor executor = Executors.newFixedThreadPool(2);

    /**
     * The HTTP method (POST, GET, etc.) to use for the request.
     */
    @NonNull
    private final HttpMethod method;

    /**
     * The base URL to which this request is sent.
     */
    @NonNull
    private final String url;

    /**
     * Optionally called when the request fails.
     */
    @Nullable
    private FailureCallback<Self> failureCallback;

    /**
     * Optionally called when the request succeeds.
     */
    @Nullable
    private SuccessCallback<Self> successCallback;

    public NetworkRequest2(@NonNull HttpMethod method,
                           @NonNull String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * Registers a callback to be invoked when the request fails.
     */
    public Self setFailureCallback(@Nullable FailureCallback<Self> callback) {
        // Set callbacks before enqueue(). Writes made before submission are visible to the worker
        // thread, but later changes may not be.
        this.failureCallback = callback;
        return getSelf();
    }

    /**
     * Registers a callback to be invoked when the request succeeds (HTTP 200 or 204).
     */
    public Self setSuccessCallback(@Nullable SuccessCallback<Self> callback) {
        this.successCallback = callback;
        return getSelf();
    }

    /**
     * Returns this request object cast to Self to allow chainable builder methods.
     */
    public abstract Self getSelf();

    /**
     * Builds the request body bytes. Return `null` or an empty array if no body is needed.
     */
    @Nullable
    public abstract byte[] buildBody();

    /**
     * Configures the {@link URLConnection} before sending.
     * Subclasses set headers or other connection aspects here.
     */
    public abstract void configureConnection(@NonNull URLConnection connection);

    /**
     * Builds and sends a request:
     * 1) Obtains the request body from {@link #buildBody()}.
     * 2) Calls {@link #doRequest(String, byte[])} to open a connection and write the body.
     * 3) Invokes the failure callback if building or sending throws.
     */
    private void send() {
        // Catches failures from buildBody; doRequest handles its own errors. A null body sends the
        // request without a body.
        try {
            byte[] body = buildBody();
            doRequest(url, body);
        } catch (Throwable ignored) {
            notifyFailure();
        }
    }

    /**
     * Notifies the failure callback if present.
     */
    private void notifyFailure() {
        // A local copy, so the callback is read once.
        FailureCallback callback = failureCallback;
        if (callback != null) callback.onFailure(getSelf());
    }

    /**
     * Notifies the success callback if present.
     */
    private void notifySuccess() {
        SuccessCallback callback = successCallback;
        if (callback != null) callback.onSuccess(getSelf());
    }

    /**
     * Performs the actual HTTP request:
     * 1) Opens {@link HttpURLConnection}.
     * 2) Configures method, timeouts, followRedirects.
     * 3) Writes the body if it is not empty.
     * 4) Reads and evaluates HTTP response code (200 or 204 => success,
     *    redirect with a Location header => request is repeated at that location).
     * 5) Triggers success/failure callbacks and disconnects.
     *
     * @param url        The endpoint URL.
     * @param bodyBytes  The request body, or `null` if no body.
     */
    private void doRequest(@NonNull String url, @Nullable byte[] bodyBytes) {
        Set<String> requestedUrls = new HashSet<>();
        requestedUrls.add(url);
        doRequest(url, bodyBytes, requestedUrls);
    }

    private void doRequest(@NonNull String url,
                           @Nullable byte[] bodyBytes,
                           @NonNull Set<String> requestedUrls) {
        byte[] payload = bodyBytes;
        HttpURLConnection httpConnection = null;
        try {
            // The cast assumes an http or https URL. Any other scheme throws here and ends as a
            // failure.
            httpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                    new URL(url).openConnection()
            );

            method.apply(httpConnection);
            // Redirects are followed below, so the same method and body are sent to the Location.
            httpConnection.setInstanceFollowRedirects(false);
            // 40 s each for connecting and for reading, so one stalled request holds a worker for
            // up to 80 s.
            httpConnection.setConnectTimeout(40000);
            httpConnection.setReadTimeout(40000);

            // Runs after the defaults, so subclasses can set headers or override the timeouts.
            configureConnection(httpConnection);

            // For a null or empty body, no output stream is opened and doOutput is left unset.
            if (payload != null && payload.length > 0) {
                httpConnection.setDoOutput(true);
                BufferedOutputStream bos = null;
                try {
                    bos = new BufferedOutputStream(httpConnection.getOutputStream());
                    bos.write(payload);
                } finally {
                    // Runs even if the write throws, so the stream is always flushed and closed.
                    Utils.flush(bos);
                    Utils.close(bos);
                }
            }

            // Reading the code sends the request and waits for the response. Any code other than
            // those handled below, for example 304 or 500, is a failure.
            int code = responseCodeOf(httpConnection);
            switch (code) {
                case 200:
                case 204:
                    notifySuccess();
                    break;
                case 301:
                case 302:
                case 303:
                case 305:
                case 307:
                case 308:
                    // Attempt redirect handling
                    String location = httpConnection.getHeaderField("Location");
                    // A missing or empty Location, or one already requested, is treated as a
                    // failure.
                    if (!TextUtils.isEmpty(location) && requestedUrls.add(location)) {
                        // The nested call fires the callbacks itself. The Location value is used
                        // as-is, so a value that new URL cannot parse ends as a failure there.
                        doRequest(location, payload, requestedUrls);
                        break;
                    }
                    notifyFailure();
                    break;
                default:
                    notifyFailure();
                    break;
            }
        } catch (Throwable ignored) {
            // Any error => we treat as failure
            notifyFailure();
        } finally {
            // Runs on success, failure and redirect. After a redirect, the outer connection closes
            // once the nested request returns.
            disconnectQuietly(httpConnection);
        }
    }

    /**
     * Returns the server response code if this is an {@link HttpURLConnection},
     * otherwise -1.
     */
    private int responseCodeOf(URLConnection connection) throws IOException {
        // Every connection passed here is already an HttpURLConnection, so -1 falls through to
        // failure.
        return (connection instanceof HttpURLConnection)
                ? ((HttpURLConnection) connection).getResponseCode()
                : -1;
    }

    /**
     * Calls disconnect() on the {@link URLConnection} if it is an {@link HttpURLConnection}.
     */
    private void disconnectQuietly(@Nullable URLConnection connection) {
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Exception ignored) {
            // no-op
        }
    }

    /**
     * Enqueues this request for execution in the background.
     *
     * @return the same typed request object, enabling builder-like chaining.
     */
    public Self enqueue() {
        // Returns immediately; building, sending and the callbacks all run on an executor thread.
        executor.execute(this::send);
        return getSelf();
    }
}
