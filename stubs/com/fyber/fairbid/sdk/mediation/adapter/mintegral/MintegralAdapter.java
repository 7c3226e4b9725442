// Stand-in for FairBid's Mintegral adapter: the Mintegral network cannot be reached here, so a fetch answers "no fill" (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.sdk.mediation.adapter.mintegral;

public class MintegralAdapter {
    public static void a(com.fyber.fairbid.d_2.a_2 startCallback, com.mbridge.msdk.MBridgeSDK sdk, java.util.Map config, MintegralAdapter adapter) {}
    public static void a(String instanceId, MintegralAdapter adapter, com.fyber.fairbid.common.lifecycle.FetchOptions options, com.fyber.fairbid.common.concurrency.SettableFuture future) { noFill(instanceId, future); }
    public static void b(String instanceId, MintegralAdapter adapter, com.fyber.fairbid.common.lifecycle.FetchOptions options, com.fyber.fairbid.common.concurrency.SettableFuture future) { noFill(instanceId, future); }
    public static void c(String instanceId, MintegralAdapter adapter, com.fyber.fairbid.common.lifecycle.FetchOptions options, com.fyber.fairbid.common.concurrency.SettableFuture future) { noFill(instanceId, future); }
    private static void noFill(String instanceId, com.fyber.fairbid.common.concurrency.SettableFuture future) { future.setException(new IllegalStateException("Mintegral: no fill for " + instanceId)); }
}
