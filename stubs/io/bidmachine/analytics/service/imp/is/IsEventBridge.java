// Stand-in for BidMachine's bridge from ironSource impression data to its event sink: ironSource cannot be reached here, so no impression arrives (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics.service.imp.is;

public class IsEventBridge {
    public IsEventBridge(io.bidmachine.analytics.entity.AnalyticsMetricConfig config, io.bidmachine.analytics.service.EventSink sink) {}
    public void enable() {}
}
