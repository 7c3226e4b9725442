// Stand-in for AppLovin's in-process broadcast manager: receivers registered for an action hear the broadcasts of that action (not served by any registry): only the members that the project's code calls.
package com.applovin.impl.sdk;

public class AppLovinBroadcastManager {
    public interface Receiver { void onReceive(android.content.Intent intent, java.util.Map<String, Object> extra); }
    private static final java.util.Map<Receiver, android.content.IntentFilter> receivers = new java.util.concurrent.ConcurrentHashMap<>();
    public static void registerReceiver(Receiver receiver, android.content.IntentFilter filter) { receivers.put(receiver, filter); }
    public static void unregisterReceiver(Receiver receiver) { receivers.remove(receiver); }
    public static void sendBroadcast(android.content.Intent intent, java.util.Map<String, Object> extra) {
        for (java.util.Map.Entry<Receiver, android.content.IntentFilter> entry : receivers.entrySet()) {
            if (entry.getValue().hasAction(intent.getAction())) entry.getKey().onReceive(intent, extra);
        }
    }
}
