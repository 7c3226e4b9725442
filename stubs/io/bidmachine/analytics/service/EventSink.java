// Stand-in for BidMachine analytics' event sink (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics.service;

public interface EventSink {
    void track(io.bidmachine.analytics.entity.Event event);
}
