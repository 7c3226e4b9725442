// Stand-in for AppLovin's communicator message (an Intent) (not served by any registry): only the members that the project's code calls.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage extends android.content.Intent {
    public AppLovinCommunicatorMessage(String topic) { super(topic); }
}
