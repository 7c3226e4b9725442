// Stand-in for the FairBid test suite's event bus (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.sdk.testsuite.bus;

public class EventBus {
    public static boolean a(android.os.Message message) { return false; }
}
