// Stand-in for the Moloco SDK (not served by any registry): its analytics service, holding what it is given.
package com.moloco.sdk.internal.services.analytics

class AnalyticsServiceImpl(val apiService: Any, val userTrackerService: Any, val eventBatch: Any)
