/*
 * Runnable that carries one e_2 request and calls one of two NetworkResultHandler storage bridges,
 * chosen by the kind fixed at construction. NetworkResultHandler builds kind 0 from handleFailure
 * and kind 1 from handleSuccess.
 */
package analytics.tracker;

import io.bidmachine.analytics.tracker.network.e_2;

public final class SendRunnable implements Runnable {
    public final int kind;
    public final NetworkResultHandler tracker;
    public final e_2 request;

    public SendRunnable(NetworkResultHandler networkResultHandler, e_2 metricPostRequest, int i) {
        this.kind = i;
        this.tracker = networkResultHandler;
        this.request = metricPostRequest;
    }

    @Override
    public final void run() {
        int i = this.kind;
        e_2 metricPostRequest = this.request;
        NetworkResultHandler networkResultHandler = this.tracker;
        // Every kind other than 0 falls to runSaveRequest, so only the exact value 0 reaches
        // runRemoveRequest.
        switch (i) {
            case 0:
                NetworkResultHandler.runRemoveRequest(networkResultHandler, metricPostRequest);
                return;
            default:
                NetworkResultHandler.runSaveRequest(networkResultHandler, metricPostRequest);
                return;
        }
    }
}
