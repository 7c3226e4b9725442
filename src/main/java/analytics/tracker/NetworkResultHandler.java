/*
 * Receives the outcome callbacks of e_2 requests and writes the result back to storage on a
 * separate runnable. It implements both c_2 and b_2. Callback b goes through handleFailure to a
 * kind-0 SendRunnable and then storage.b(request.h()). Callback a goes through handleSuccess to a
 * kind-1 SendRunnable and then storage.a(request.h()). Each runnable is passed to
 * io.bidmachine.analytics.a_2.b, and storage errors are swallowed.
 */
package analytics.tracker;

import androidx.annotation.NonNull;

public final class NetworkResultHandler implements io.bidmachine.analytics.tracker.network.c_2,
        io.bidmachine.analytics.tracker.network.b_2 {
    @NonNull
    private final io.bidmachine.analytics.tracker.storage.a_2 storage;

    private NetworkResultHandler(@NonNull io.bidmachine.analytics.tracker.storage.a_2 storage) {
        this.storage = storage;
    }

    /**
     * Static bridges let SendRunnable reach the private storage methods.
     */
    public static void runRemoveRequest(NetworkResultHandler handler, io.bidmachine.analytics.tracker.network.e_2 metricPostRequest) {
        handler.removeRequest(metricPostRequest);
    }

    public static void runSaveRequest(NetworkResultHandler handler, io.bidmachine.analytics.tracker.network.e_2 metricPostRequest) {
        handler.saveRequest(metricPostRequest);
    }

    public void handleFailure(@NonNull io.bidmachine.analytics.tracker.network.e_2 metricPostRequest) {
        io.bidmachine.analytics.a_2.b(new SendRunnable(this, metricPostRequest, 0));
    }

    public void handleSuccess(@NonNull io.bidmachine.analytics.tracker.network.e_2 metricPostRequest) {
        io.bidmachine.analytics.a_2.b(new SendRunnable(this, metricPostRequest, 1));
    }

    @Override
    public void b(@NonNull io.bidmachine.analytics.tracker.network.a_2 networkRequest) {
        // The cast assumes every request reported here is an e_2; any other a_2 subtype throws
        // ClassCastException.
        handleFailure((io.bidmachine.analytics.tracker.network.e_2) networkRequest);
    }

    @Override
    public void a(@NonNull io.bidmachine.analytics.tracker.network.a_2 networkRequest) {
        handleSuccess((io.bidmachine.analytics.tracker.network.e_2) networkRequest);
    }

    private void removeRequest(io.bidmachine.analytics.tracker.network.e_2 metricPostRequest) {
        try {
            this.storage.b(metricPostRequest.h());
        } catch (Throwable ignored) {
        }
    }

    private void saveRequest(io.bidmachine.analytics.tracker.network.e_2 metricPostRequest) {
        try {
            this.storage.a(metricPostRequest.h());
        } catch (Throwable ignored) {
        }
    }

    /**
     * The marker argument is ignored; this overload only exposes the private constructor to
     * EventBatcher.
     */
    public NetworkResultHandler(io.bidmachine.analytics.tracker.storage.a_2 storage, AccessMarker marker) {
        this(storage);
    }
}
