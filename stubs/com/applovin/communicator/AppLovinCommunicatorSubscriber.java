// Stand-in for AppLovin's communicator subscriber (not served by any registry): only the members that the project's code calls.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    void onMessageReceived(AppLovinCommunicatorMessage message);
}
