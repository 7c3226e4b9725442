// Stand-in for BidMachine analytics' per-metric configuration (not served by any registry): only the members that the project's code calls.
package io.bidmachine.analytics.entity;

public class AnalyticsMetricConfig {

}
