// Stand-in for BidMachine's MAX revenue subscriber: each message it receives goes to the event sink as an event named by the message's action (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics.service.imp.max;

public class MaxRevenueEvent implements com.applovin.communicator.AppLovinCommunicatorSubscriber {
    private final io.bidmachine.analytics.service.EventSink sink;
    public MaxRevenueEvent(io.bidmachine.analytics.entity.AnalyticsMetricConfig config, io.bidmachine.analytics.service.EventSink sink) { this.sink = sink; }
    @Override
    public void onMessageReceived(com.applovin.communicator.AppLovinCommunicatorMessage message) { sink.track(new io.bidmachine.analytics.entity.Event(message.getAction())); }
}
