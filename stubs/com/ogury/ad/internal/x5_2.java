// Stand-in for the Ogury SDK's internal network client: the network cannot be reached here, so every call answers an error (not served by any registry): only the members that the project's code calls.
package com.ogury.ad.internal;

public class x5_2 {
    public static Object a(x5_2 client, com.ogury.core.internal.network.NetworkRequest request) { return unreachable(); }
    public static Object b(x5_2 client, com.ogury.core.internal.network.NetworkRequest request) { return unreachable(); }
    public static Object c(x5_2 client, com.ogury.core.internal.network.NetworkRequest request) { return unreachable(); }
    public static Object d(x5_2 client, com.ogury.core.internal.network.NetworkRequest request) { return unreachable(); }
    public static Object e(x5_2 client, com.ogury.core.internal.network.NetworkRequest request) { return unreachable(); }
    private static Object unreachable() { return new java.io.IOException("Ogury: network not reachable"); }
}
