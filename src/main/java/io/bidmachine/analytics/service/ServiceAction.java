/*
 * Wraps a lifecycle call on an AnalyticsService as a runnable, chosen by kind.
 */
package io.bidmachine.analytics.service;

import io.bidmachine.analytics.utils.ThrowableRunnable;

public final class ServiceAction implements ThrowableRunnable {

    public final int kind;
    public final AnalyticsService service;

    public ServiceAction(AnalyticsService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Stops directly, skipping the lock and state check in destroy(), so the service
                // state is left unchanged.
                this.service.stop();
                break;
            }

            default:
                this.service.destroy();
        }
    }
}
