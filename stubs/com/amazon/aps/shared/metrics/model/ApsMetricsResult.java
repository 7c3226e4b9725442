// Stand-in for the Amazon Publisher Services SDK (not served by any registry): the result that a metrics
// event records.
package com.amazon.aps.shared.metrics.model;

public enum ApsMetricsResult {
    Success,
    Failure
}
